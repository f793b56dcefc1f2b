/*
 * Holds one shared r3.d_2 instance, also exposed as a one-element array.
 */
package app.binder;

public abstract class DefaultDescriptors {
    public static final r3.d_2 descriptor = new r3.d_2();
    public static final r3.d_2[] descriptors = {
            descriptor
    };
}
