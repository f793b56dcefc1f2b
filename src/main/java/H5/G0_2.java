package H5;

import G5.W_2;

/**
 * gRPC's internal RetriableStream, as the copied TaskRunnable reads it: cancelled flag P, scheduler K.
 */
public class G0_2 {
    public static W_2 U;

    public boolean P;
    public G0_2 K;

    /**
     * Both methods are empty, so calling them changes neither P nor K.
     */
    public void f() {
    }

    public void m(M1_2 substream) {
    }
}
