// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world) {
        super(world);
    }

    /**
     * Always empty, unlike the game's held stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return class_1799.EMPTY;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }
}
