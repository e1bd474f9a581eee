// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135): variable-length ints and longs, seven bits a byte.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            return (int) readVar(buf, 5);
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            writeVar(buf, value & 0xFFFFFFFFL);
        }
    };

    public static final class_9139<ByteBuf, Long> field_48551 = new class_9139<>() {
        @Override
        public Long decode(ByteBuf buf) {
            return readVar(buf, 10);
        }

        @Override
        public void encode(ByteBuf buf, Long value) {
            writeVar(buf, value);
        }
    };

    private class_9135() {
    }

    private static void writeVar(ByteBuf buf, long value) {
        while ((value & ~0x7FL) != 0) {
            buf.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte((int) value);
    }

    private static long readVar(ByteBuf buf, int maxBytes) {
        long value = 0;
        for (int i = 0; i < maxBytes; i++) {
            byte b = buf.readByte();
            value |= (long) (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        // Minecraft's own reader throws a plain RuntimeException for too many bytes, not an
        // IllegalArgumentException as this stub does.
        throw new IllegalArgumentException("Variable-length number too big");
    }
}
