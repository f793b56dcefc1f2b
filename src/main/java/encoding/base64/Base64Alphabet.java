/*
 * Holds one Base64 character set as forward tables from a 6-bit index to a char and a byte, plus a
 * reverse table from a char below 128 to its index. Reverse entries are -1 for characters outside
 * the set and -2 for the padding character.
 */
package encoding.base64;

import java.util.Arrays;

public final class Base64Alphabet {
    public final int[] charToIndex;
    public final String name;
    public final boolean usesPadding;
    public final char paddingChar;
    public final int maxLineLength;
    public final byte[] indexToByte = new byte[64];
    public final char[] indexToChar = new char[64];

    public Base64Alphabet(String name, String alphabet, boolean usesPadding, char paddingChar, int maxLineLength) {
        // Only ASCII codes fit the reverse table, so each alphabet character must be below 128, or
        // the write at index ch throws.
        this.charToIndex = new int[128];
        this.name = name;
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;
        int length = alphabet.length();
        if (length != 64) {
            throw new IllegalArgumentException("Base64Alphabet length must be exactly 64 (was " + length + ")");
        }
        alphabet.getChars(0, length, this.indexToChar, 0);
        Arrays.fill(this.charToIndex, -1);
        for (int i = 0; i < length; i++) {
            char ch = this.indexToChar[i];
            // The byte form keeps only the low 8 bits of each char.
            this.indexToByte[i] = (byte) ch;
            this.charToIndex[ch] = i;
        }
        if (usesPadding) {
            // -2 marks the padding character in the lookup table
            this.charToIndex[this.paddingChar] = -2;
        }
    }

    public final String toString() {
        return this.name;
    }

    /**
     * Derived alphabet: all three tables are copied from base, padding is switched on with '=',
     * and only the name and line length are new.
     */
    public Base64Alphabet(Base64Alphabet base, String name, int maxLineLength) {
        this.charToIndex = new int[128];
        this.name = name;
        byte[] bytes = base.indexToByte;
        System.arraycopy(bytes, 0, this.indexToByte, 0, bytes.length);
        char[] chars = base.indexToChar;
        System.arraycopy(chars, 0, this.indexToChar, 0, chars.length);
        int[] table = base.charToIndex;
        System.arraycopy(table, 0, this.charToIndex, 0, table.length);
        this.usesPadding = true;
        this.paddingChar = '=';
        this.maxLineLength = maxLineLength;
    }
}
