// Stand-in for Minecraft's TradedItem: what a trade asks for.
package net.minecraft;

public record class_9306(class_1935 item, int count) {
}
