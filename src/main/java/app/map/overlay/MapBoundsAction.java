/*
 * Map action that zooms the main activity to a rectangle given by two corner coordinates. perform
 * always reports the action as handled by returning true. Both branches of the variant switch make
 * the same zoom call.
 */
package app.map.overlay;

import com.cytaza.rtknet2.presentation.ui.MainActivity;

import actions.MapAction;

public final class MapBoundsAction implements MapAction {
    public final int variant;
    public final MainActivity activity;
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Corner values are stored without checks and passed to zoomToBounds in the order x1, y1, x2,
     * y2.
     */
    public MapBoundsAction(MainActivity mainActivity, double x1, double y1, double x2, double y2, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean perform() {
        switch (this.variant) {
            case 0: {
                int companionValue = MainActivity.companionValue;
                this.activity.zoomToBounds(this.x1, this.y1, this.x2, this.y2);
                return true;
            }
            default: {
                int companionValue = MainActivity.companionValue;
                this.activity.zoomToBounds(this.x1, this.y1, this.x2, this.y2);
                return true;
            }
        }
    }
}
