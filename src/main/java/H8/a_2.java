package H8;

import android.content.Context;
import android.view.Window;

/**
 * osmdroid's internal configuration, as the copied TaskRunnable reads it (debug flag b, cache trim sizes n
 * and o, batch z, pause A) and the copied DependencyContainer calls n(Window, Context) on it.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public boolean b;
    public long n;
    public long o;
    public int z;
    public long A;

    /**
     * Returns the one shared instance, so every caller reads and changes the same fields.
     */
    public static a_2 l() {
        return INSTANCE;
    }

    public static void n(Window window, Context context) {
    }
}
