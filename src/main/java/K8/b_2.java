package K8;

/**
 * osmdroid's internal CantContinueException, as the copied TaskRunnable catches it from a tile loader.
 */
public class b_2 extends Exception {
    /**
     * Only a message is kept; no cause is attached to the exception.
     */
    public b_2(String message) {
        super(message);
    }
}
