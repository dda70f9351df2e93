// Stand-in for Minecraft's MatrixStack, kept to 2D translation and scale.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /** Each entry: translate x, translate y, scale x, scale y. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0.0F, 0.0F, 1.0F, 1.0F});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_46416(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }

    public void method_22909() {
        stack.pop();
    }

    float x(float x) {
        return stack.peek()[0] + x * stack.peek()[2];
    }

    float y(float y) {
        return stack.peek()[1] + y * stack.peek()[3];
    }
}
