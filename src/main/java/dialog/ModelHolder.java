package dialog;

/**
 * Module that supplies the in-app messaging session store.
 */
public class ModelHolder {
    /**
     * Typed Object, so users cast it to the store type they expect.
     */
    public final Object store;

    public ModelHolder(Object store) {
        this.store = store;
    }
}
