package B2;

/**
 * A library-internal context of four fields under one obfuscated name: osmdroid's tile pre-cache (lock r,
 * pending indexes s, cache t, providers e) as the copied TaskRunnable reads it, and kotlin-reflect's lazy
 * Java resolver context (components e, resolver r, lazy qualifiers s and t) as the copied DefinitionLambda
 * builds it.
 */
public class g {
    public Object e;
    public Object r;
    public Object s;
    public Object t;

    /**
     * Takes only three arguments; t is never passed on its own and starts out as the same object
     * as s.
     */
    public g(Object e, Object r, Object s) {
        this.e = e;
        this.r = r;
        this.s = s;
        // The qualifiers are read through the same lazy that was passed in.
        this.t = s;
    }
}
