package L3;

/**
 * The measurement library's internal stored long, as the copied TaskRunnable reads and writes it.
 */
public class e0_2 {
    public long value;

    /**
     * Returns zero until b() has stored a value.
     */
    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
