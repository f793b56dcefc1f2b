/*
 * Stores a bit sequence as a chain of 64-bit words: each word's next holds the following word, and
 * index i reaches word i/64 at bit i%64 by recursing with the index reduced by 64. Writes past the
 * end append empty words through ensureNext, and so do reads through getBit. insertBit and
 * removeBit shift the rest of the sequence by carrying the top or bottom bit across each link.
 * Objects built with other kinds reuse bits and next as a plain long and reference instead, as
 * onFailure does.
 */
package runnable.tasks;

import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;

public final class SparseBitSet implements OnFailureListener {

    /**
     * Set by the constructor; only 3 selects the bit-chain output in toString, and the
     * single-argument constructor uses 2.
     */
    public final int kind;
    public long bits;
    public Object next;

    public SparseBitSet(Object next, long bits, int kind) {
        this.kind = kind;
        this.next = next;
        this.bits = bits;
    }

    /**
     * Requires a non-null object for next; bits stays 0.
     */
    public SparseBitSet(Object aVar) {
        this.kind = 2;
        Preconditions.checkNotNull(aVar);
        this.next = aVar;
    }

    public SparseBitSet() {
        this.kind = 3;
        this.bits = 0;
    }

    /**
     * An index beyond the chain's end changes nothing and, unlike setBit, adds no words.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            SparseBitSet next = (SparseBitSet) this.next;
            if (next != null) {
                next.clearBit(index - 64);
            }
        } else {
            this.bits &= ~(1L << index);
        }
    }

    /**
     * Counts set bits strictly below position: with bits 0b1011, rank(2) keeps mask 0b11 and
     * returns 2. With no next word, any position of 64 or more returns the count of the whole
     * word.
     */
    public int rank(int position) {
        SparseBitSet next = (SparseBitSet) this.next;
        if (next == null) {
            if (position >= 64) {
                return Long.bitCount(this.bits);
            } else {
                return Long.bitCount(this.bits & ((1L << position) - 1));
            }
        }
        if (position < 64) {
            return Long.bitCount(this.bits & ((1L << position) - 1));
        } else {
            return Long.bitCount(this.bits) + next.rank(position - 64);
        }
    }

    /**
     * Appends an empty kind-3 word only when none follows; an existing link is left as is.
     */
    public void ensureNext() {
        SparseBitSet next = (SparseBitSet) this.next;
        if (next == null) {
            next = new SparseBitSet();
            this.next = next;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        h5.f_2 f2 = (h5.f_2) this.next;
        ((AtomicLong) f2.t).set((long) this.bits);
    }

    /**
     * Reading past the end grows the chain, since ensureNext runs for every index of 64 or more.
     */
    public boolean getBit(int index) {
        if (index >= 64) {
            ensureNext();
            return ((SparseBitSet) this.next).getBit(index - 64);
        }
        return 0 != (this.bits & (1L << (long) index));
    }

    public void insertBit(int index, boolean state) {
        boolean shouldCarry;
        if (index >= 64) {
            ensureNext();
            ((SparseBitSet) this.next).insertBit(index - 64, state);
            return;
        } else {
            shouldCarry = false;
            if (((long) (this.bits & Long.MIN_VALUE)) != 0) {
                shouldCarry = true;
            }
            long restMask = (1L << (long) index) - 1;
            long loBits = this.bits & restMask;
            // Example: bits 0b101 and index 1 give low part 0b1 and high part 0b100 shifted to
            // 0b1000, so bits become 0b1001, and setting bit 1 then yields 0b1011.
            long hiBits = (this.bits & ~restMask) << 1;
            this.bits = loBits | hiBits;
            if (state) {
                setBit(index);
            } else {
                clearBit(index);
            }
            // The bit pushed out of the top moves into the next link.
            if (shouldCarry || this.next != null) {
                // A carry of false still travels on when a next word exists, because every later
                // word must also shift up one place.
                ensureNext();
                ((SparseBitSet) this.next).insertBit(0, shouldCarry);
                return;
            }
            return;
        }
    }

    /**
     * Returns the old value at index. Example: bits 0b1101 and index 2 return true; clearing
     * leaves 0b1001, and rotating the part above bit 1 gives 0b101.
     */
    public boolean removeBit(int index) {
        boolean result;
        if (index >= 64) {
            ensureNext();
            return ((SparseBitSet) this.next).removeBit(index - 64);
        }

        long mask = 1L << index;
        result = (this.bits & mask) != 0;
        this.bits &= ~mask;
        long restMask = mask - 1;
        // Shift the bits above the removed one down by one place.
        this.bits = (this.bits & restMask) | Long.rotateRight((this.bits & ~restMask), 1);
        if (((SparseBitSet) this.next) != null) {
            // Bit 63 is 0 after the rotation, so it takes the next word's bit 0, and that word is
            // then shifted down in turn; the chain never loses words.
            if (((SparseBitSet) this.next).getBit(0)) {
                setBit(Long.SIZE - 1);
            }
            ((SparseBitSet) this.next).removeBit(0);
        }
        return result;
    }

    /**
     * Zeros every word but keeps the links, so the chain length is unchanged.
     */
    public void clearAll() {
        this.bits = 0;
        SparseBitSet next = (SparseBitSet) this.next;
        if (next != null) {
            next.clearAll();
        }
    }

    /**
     * Grows the chain as needed, one word per 64 places past the current end.
     */
    public void setBit(int index) {
        if (index >= 64) {
            ensureNext();
            ((SparseBitSet) this.next).setBit(index - 64);
        } else {
            this.bits |= (1L << index);
        }
    }

    @Override
    public String toString() {
        // Kind 3 prints the highest word first with xx between words; each word drops its leading
        // zeros, so the pieces are not fixed width.
        switch (this.kind) {
            case 3:
                SparseBitSet next = (SparseBitSet) this.next;
                if (next == null) {
                    return java.lang.Long.toBinaryString(this.bits);
                }
                return next.toString() + "xx" + java.lang.Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
