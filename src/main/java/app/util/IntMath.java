/*
 * Small integer and string helpers; the int helpers throw NullPointerException, through throw
 * null, on a zero argument.
 */
package app.util;

public abstract class IntMath {

    public static final int[] SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    // Zero is rejected as if it were null.
    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return a - b;
    }

    public static boolean isEqual(int a, int b) {
        // Only a is checked, so isEqual(5, 0) returns false rather than throwing.
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static StringBuilder startBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Copies the first count values of SEQUENCE, so 3 gives {1, 2, 3}; a count above 12 makes
     * arraycopy throw IndexOutOfBoundsException, and a negative count throws
     * NegativeArraySizeException.
     */
    public static int[] copyPrefix(int count) {
        int[] result = new int[count];
        System.arraycopy(SEQUENCE, 0, result, 0, count);
        return result;
    }
}
