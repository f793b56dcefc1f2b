package app.support;

/**
 * The in-app messaging display's application module (not the app's Koin AppModule).
 */
public class AppModule {
}
