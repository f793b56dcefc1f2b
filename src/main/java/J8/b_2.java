package J8;

import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.Map;

/**
 * osmdroid's internal memory tile cache, as the copied TaskRunnable reads and fills it.
 */
public class b_2 {
    public final Map<Long, Drawable> tiles = new HashMap<>();

    /**
     * Returns null for an index never stored, or for one stored with a null drawable.
     */
    public Drawable b(long index) {
        return tiles.get(index);
    }

    public void d(long index, Drawable drawable) {
        tiles.put(index, drawable);
    }
}
