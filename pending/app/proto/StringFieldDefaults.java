package app.proto;

import com.google.protobuf.C0_2;
import com.google.protobuf.M;
import com.google.protobuf.y0_2;

public abstract class StringFieldDefaults {
    public static final M stringField;

    static {
        y0_2 string = C0_2.STRING;
        stringField = new M(string, string, "");
    }
}
