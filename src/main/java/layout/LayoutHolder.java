package layout;

/**
 * Marks the layout configuration an in-app message is inflated with.
 */
public class LayoutHolder {
}
