// Stand-in for Minecraft's VillagerEntityRenderer.
package net.minecraft;

public class class_963 extends class_897<class_1646> {
    public class_963(class_5617.class_5618 context) {
        super(context);
    }
}
