package app.support;

/**
 * The in-app messaging display's Glide module.
 */
public class ModuleProvider {
}
