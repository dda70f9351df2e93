// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** Null for an empty stack, which holds no item. */
    public class_1792 method_7909() {
        return isEmpty() ? null : item;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public class_2561 method_7964() {
        return isEmpty() ? class_2561.method_43470("") : class_2561.method_43471(item.getTranslationKey());
    }

    /** The name in brackets; an untranslated key is its own pattern, as in the game. */
    public class_2561 method_7954() {
        return class_2561.method_43469("[%s]", method_7964());
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public class_1799 copy() {
        return new class_1799(item, count);
    }

    @Override
    public String toString() {
        return getCount() + " " + (isEmpty() ? "air" : class_7923.field_41178.getId(item));
    }
}
