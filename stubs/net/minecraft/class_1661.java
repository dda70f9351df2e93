// Stand-in for Minecraft's PlayerInventory: 36 main slots (slot 0 is the main hand), 4 armour, offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[41];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /**
     * Moves the stack's count into the main slots holding the same item, then into empty ones;
     * what does not fit stays in the stack. True when all of it fitted.
     */
    public boolean insertStack(class_1799 stack) {
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
                class_1792 item = stack.method_7909();
                if (intoEmpty ? !slots[slot].isEmpty() : !slots[slot].method_31574(item)) {
                    continue;
                }
                if (intoEmpty) {
                    slots[slot] = new class_1799(item, 0);
                }
                int moved = Math.min(stack.getCount(), item.getMaxCount() - slots[slot].getCount());
                slots[slot].setCount(slots[slot].getCount() + moved);
                stack.method_7934(moved);
            }
        }
        return stack.isEmpty();
    }
}
