/*
 * Holds one shared MapEntryLite describing map entries whose key and value are both STRING fields,
 * built once during class initialization.
 */
package app.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringFieldDefaults {
    public static final MapEntryLite<String, String> stringField;

    static {
        WireFormat.FieldType string = WireFormat.FieldType.STRING;
        stringField = MapEntryLite.newDefaultInstance(string, "", string, "");
    }
}
