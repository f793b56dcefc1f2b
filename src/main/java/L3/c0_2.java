package L3;

/**
 * The measurement library's internal upload scheduler, as the copied TaskRunnable builds it on a
 * controller a.
 */
public class c0_2 {
    /**
     * Final, so the scheduler stays bound to the controller given at construction.
     */
    public final O1_2 a;

    public c0_2(O1_2 a) {
        this.a = a;
    }
}
