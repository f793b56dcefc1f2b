package N8;

/**
 * osmdroid's internal iterator over pending tile indexes, as the copied TaskRunnable walks it; it holds none.
 */
public class i_2 {
    /**
     * Always false, so loops over it end at once, and next() yields null.
     */
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
