// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public void writeBytes(byte[] data) {
        int end = bytes.length;
        bytes = Arrays.copyOf(bytes, end + data.length);
        System.arraycopy(data, 0, bytes, end, data.length);
    }

    /**
     * Returns a new array here, while Netty's readBytes(int) returns a buffer.
     */
    public byte[] readBytes(int length) {
        if (length < 0 || readerIndex + length > bytes.length) {
            throw new IndexOutOfBoundsException("Reading " + length + " bytes past the buffer's end");
        }
        readerIndex += length;
        return Arrays.copyOfRange(bytes, readerIndex - length, readerIndex);
    }
}
