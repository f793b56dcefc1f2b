package providers;

import javax.inject.Provider;

/**
 * Supplies the Application to the display's providers.
 */
public interface ApplicationProvider extends Provider {
}
