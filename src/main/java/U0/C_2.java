package U0;

/**
 * String concatenation helper of the compiled code.
 */
public final class C_2 {
    private C_2() {
    }

    /**
     * Appends the number to the text: i(3, "size: ") is "size: 3".
     */
    public static String i(int number, String text) {
        // The text comes first; Java concatenation turns a null text into "null".
        return text + number;
    }
}
