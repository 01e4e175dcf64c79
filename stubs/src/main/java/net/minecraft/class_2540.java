// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): not the real game class.
// A growable byte array written at the end and read from the front.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private void writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
    }

    private int readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("No bytes left to read at index " + readerIndex);
        }
        return data[readerIndex++] & 0xFF;
    }

    // writeBoolean
    public void method_52964(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    // writeInt
    public void method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(value >>> shift);
        }
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | readByte();
        }
        return value;
    }

    // writeVarInt
    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    // readVarInt
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    // writeString(value, maxLength)
    public void method_10788(String value, int maxLength) {
        if (value.length() > maxLength) {
            // The game throws an EncoderException here and also rejects a string whose UTF-8 form
            // is longer than three bytes per allowed character.
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    // readString(maxLength)
    public String method_10800(int maxLength) {
        int length = method_10816();
        // The game throws a DecoderException instead and also refuses a byte length above three
        // times maxLength before it reads.
        if (length < 0 || length > readableBytes()) {
            throw new IllegalStateException("Bad string length " + length);
        }
        String value = new String(data, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        if (value.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        return value;
    }

    // writeBlockPos
    public void method_10807(class_2338 pos) {
        method_53002(pos.method_10263());
        method_53002(pos.method_10264());
        method_53002(pos.method_10260());
    }

    // readBlockPos
    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }

    // writeEnumConstant
    public void method_10817(Enum<?> value) {
        method_10804(value.ordinal());
    }

    // readEnumConstant
    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }
}
