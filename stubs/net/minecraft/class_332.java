// Stand-in for Minecraft's DrawContext: no pixels; it lists the texts, items and entities drawn
// at a point inside the scissor, for the host to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private int[] scissor;

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25303(textRenderer, text.getString(), centerX, y, color);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        record(String.format("text #%08X %s", color, text), x, y);
    }

    /**
     * One scissor at a time: a new one replaces the last and disabling clears it, whereas the game
     * stacks nested scissors.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        scissor = new int[] {x1, y1, x2, y2};
    }

    public void method_44380() {
        scissor = null;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item " + stack, x, y);
    }

    void record(String what, float x, float y) {
        float drawnX = matrices.x(x);
        float drawnY = matrices.y(y);
        if (scissor == null || drawnX >= scissor[0] && drawnX < scissor[2] && drawnY >= scissor[1] && drawnY < scissor[3]) {
            drawn.add(what);
        }
    }
}
