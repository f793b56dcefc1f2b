/*
 * Click listener for a point row: mode 0 hands the whole point to the adapter's item callback, and
 * any other mode hands only the point's name to its menu callback.
 */
package app.ui.point;

import android.view.View;

import app.ggs.list.PointListAdapter;

import com.cytaza.rtknet2.domain.models.UserPoint;

public final class PointClickListener implements View.OnClickListener {

    public final int mode;
    public final PointListAdapter owner;
    public final UserPoint point;

    public PointClickListener(PointListAdapter pointListAdapter, UserPoint pointVal, int mode) {
        this.mode = mode;
        this.owner = pointListAdapter;
        this.point = pointVal;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((PointSelectionHandler) owner.getOnItemClick()).invoke(point);
                break;
            default:
                ((PointSelectionHandler) owner.getOnMenuClick()).invoke(point.getName());
                break;
        }
    }
}
