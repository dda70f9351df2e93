// Stand-in for Minecraft's DefaultAttributeContainer.
package net.minecraft;

public final class class_5132 {
    public static final class class_5133 {
    }
}
