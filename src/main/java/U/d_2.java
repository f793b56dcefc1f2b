package U;

import android.view.View;
import android.widget.ListView;

/**
 * AndroidX core's AutoScrollHelper (ListViewAutoScrollHelper), as the copied TaskRunnable reads its state.
 */
public class d_2 {
    public boolean E;
    public boolean C;
    public boolean D;
    public a_2 e;
    public View s;
    public ListView G;

    /**
     * Always returns false; the flags start false and the views null.
     */
    public boolean e() {
        return false;
    }
}
