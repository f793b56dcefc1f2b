package N8;

/**
 * osmdroid's internal tile-area list, as the copied TaskRunnable locks on it.
 */
public class j {
}
