package com.google.android.gms.internal.measurement;

/**
 * The measurement library's three-slot holder, as the copied night-mode receiver, component
 * factories and dependency container pass it around: two values given at construction, a third
 * set later.
 */
public class c_2 {
    public Object r;
    public Object s;
    public Object t;

    public c_2(Object r, Object s) {
        this.r = r;
        this.s = s;
    }
}
