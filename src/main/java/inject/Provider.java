package inject;

/**
 * A Dagger provider of the in-app messaging display's components: javax.inject's Provider.
 */
public interface Provider extends javax.inject.Provider<Object> {
}
