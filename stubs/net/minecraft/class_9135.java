// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class class_9135 {
    /** UTF-8 bytes after their length. */
    public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
        @Override
        public String decode(class_9129 buf) {
            // The length is a fixed four-byte int here, whereas Minecraft's string codec uses a
            // VarInt length and caps it.
            int length = ByteBuffer.wrap(buf.readBytes(4)).getInt();
            return new String(buf.readBytes(length), StandardCharsets.UTF_8);
        }

        @Override
        public void encode(class_9129 buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
            buf.writeBytes(bytes);
        }
    };

    private class_9135() {
    }
}
