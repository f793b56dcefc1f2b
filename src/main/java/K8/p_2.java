package K8;

import android.graphics.drawable.Drawable;

/**
 * osmdroid's internal tile-module provider, as the copied TaskRunnable asks its loader for a tile.
 */
public abstract class p_2 {
    /** The provider's tile loader. */
    public interface Loader {
        /**
         * May throw b_2 when loading cannot continue, and callers must catch it.
         */
        Drawable c(long index) throws b_2;
    }

    public abstract Loader g();
}
