package K8;

import android.database.sqlite.SQLiteDatabase;
import java.io.File;

/**
 * osmdroid's internal SQL tile writer, as the copied TaskRunnable trims its database: the database file d,
 * the open database (none here) and an error hook.
 */
public class r_2 {
    public static File d;

    /**
     * Always returns null, so callers must check before trimming through the result.
     */
    public static SQLiteDatabase b() {
        return null;
    }

    public static void a(Exception e) {
    }
}
