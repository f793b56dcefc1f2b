/*
 * Fills a point-edit dialog's views from a value, and can serve as a Kotlin function or a LiveData
 * observer, both routed through invoke. Mode 0 expects a UserPoint and fills name, description and
 * icon; other modes expect a GeoPoint and show its coordinates and make them clickable.
 */
package app.ui.point;

import com.cytaza.rtknet2.databinding.PointEditBinding;

import app.satellite.ui.ActionClickListener;

import app.format.DateFormatter;
import kotlin.jvm.functions.Function1;
import org.osmdroid.util.GeoPoint;
import kotlin.Unit;

import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.domain.models.UserPoint;
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment;
import androidx.lifecycle.Observer;

public final class PointEditBinder implements Function1<Object, Object>, Observer<Object> {

    public final int mode;
    public final PointEditBinding binding;
    public final PointEditDialogFragment dialog;

    public PointEditBinder(PointEditBinding binding, PointEditDialogFragment dialog, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        PointEditBinding binding = this.binding;
        PointEditDialogFragment dialog = this.dialog;
        switch (mode) {
            case 0:
                // A value of another type than the mode expects throws ClassCastException.
                UserPoint it = (UserPoint) value;
                binding.edPoint.setText(it.getName());
                binding.edDescription.setText(it.getDescription());
                dialog.setIcon(it.getIcon());
                break;
            default:
                GeoPoint coordinates = (GeoPoint) value;
                // Latitude and longitude are each passed through DateFormatter.format before going
                // into the coordinates_fmt string resource.
                binding.coordinatesText.setText(dialog.getString(R.string.coordinates_fmt, DateFormatter.format(coordinates.getLatitude()), DateFormatter.format(coordinates.getLongitude())));
                // Clicking the coordinates hands the same GeoPoint, together with the dialog, to
                // an ActionClickListener.
                binding.coordinatesText.setOnClickListener(new ActionClickListener(23, dialog, coordinates));
                break;
        }
        return unit;
    }

    /** As a LiveData observer (savedPoint, coordinates of PointEditViewModel). */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
