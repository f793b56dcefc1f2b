package I5;

import java.net.Socket;
import okio.Buffer;
import okio.Sink;

/**
 * gRPC okhttp's internal AsyncSink, as the copied TaskRunnable flushes and closes it: sink y, buffer r,
 * socket z, error hook t.
 */
public class c_2 {
    public Sink y;
    public Buffer r;
    public Socket z;
    public c_2 t;

    /**
     * The error hook is empty, so any reported exception is dropped.
     */
    public void o(Exception e) {
    }
}
