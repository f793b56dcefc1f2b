package U;

/**
 * AndroidX core's internal AutoScrollHelper.ClampedScroller, as the copied TaskRunnable reads its times and
 * ramp; a(long) gives no ramp.
 */
public class a_2 {
    public long e;
    public long f;
    public long g;
    public long i;
    public float h;
    public float d;

    /**
     * Returns 0 for every currentTime; the long fields also start at 0.
     */
    public float a(long currentTime) {
        return 0f;
    }
}
