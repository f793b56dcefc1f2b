package app.core;

/**
 * Two values with an int tag saying what they hold.
 */
public class TypedPair {
    /**
     * Fields are final; the objects they point to may still change.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TypedPair(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
