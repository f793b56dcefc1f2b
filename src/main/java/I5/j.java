package I5;

import H5.b1;

/**
 * gRPC okhttp's internal stream, as the copied TaskRunnable runs it: state a, failure hook n.
 */
public class j {
    public b1 a;

    /**
     * Takes the failure and does nothing with it; state a stays unchanged.
     */
    public void n(Throwable failure) {
    }
}
