package app.proto;

import com.google.protobuf.u_2;
import com.google.protobuf.w_2;

public final class ProtoWrapper extends u_2 {
    public ProtoWrapper(w_2 message) {
        super(message);
    }
}
