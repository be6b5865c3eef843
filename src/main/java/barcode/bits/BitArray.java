package barcode.bits;

import java.util.Arrays;

/** A growable array of bits; size is the number of bits in it. */
public final class BitArray {
    public int size;
    private int[] bits = new int[1];

    public boolean get(int index) {
        return (bits[index >> 5] & (1 << (index & 31))) != 0;
    }

    /** Appends the numBits low bits of value, most significant first. */
    public void appendBits(int value, int numBits) {
        for (int bit = numBits - 1; bit >= 0; bit--) {
            if ((size >> 5) >= bits.length) {
                bits = Arrays.copyOf(bits, bits.length * 2);
            }
            if (((value >> bit) & 1) != 0) {
                bits[size >> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
