/*
 * TypedPair subclass that hands its int and two objects straight to the parent constructor.
 */
package app.ipc;

import app.core.TypedPair;

public final class ProxyCompat extends TypedPair {
    public ProxyCompat(int n, Object o, Object o2) {
        super(n, o, o2);
    }
}
