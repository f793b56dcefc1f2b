package L3;

import android.database.sqlite.SQLiteDatabase;

/**
 * The measurement library's internal store, as the copied TaskRunnable opens and prunes it: owner r.
 */
public class n_2 {
    public Object r;

    public n_2(O1_2 controller) {
    }

    public void N0() {
    }

    public void d1() {
    }

    public void L0() {
    }

    public void M0() {
    }

    public boolean w1() {
        return false;
    }

    /**
     * Always returns null, so callers must check before running queries on it.
     */
    public SQLiteDatabase H1() {
        return null;
    }
}
