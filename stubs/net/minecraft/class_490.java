// Stand-in for Minecraft's InventoryScreen, for its entity drawing.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float f, float mouseX, float mouseY, class_1309 entity) {
        context.record("entity " + entity, (x1 + x2) / 2.0F, (y1 + y2) / 2.0F);
    }
}
