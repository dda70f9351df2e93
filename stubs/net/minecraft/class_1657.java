// Stand-in for Minecraft's PlayerEntity: it keeps the messages sent to it for the host to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The main hand is always slot 0 here, not the game's selected hotbar slot; 40 is the
        // offhand.
        return inventory.method_5438(hand == class_1268.MAIN_HAND ? 0 : 40);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.insertStack(stack);
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        method_37908().droppedStacks.add(stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
