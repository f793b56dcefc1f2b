package app.ui.point;

import app.databinding.PointEditBinding;

import app.satellite.ui.ActionClickListener;

import app.format.DateFormatter;
import F6.b_2;
import app.geo.Coordinates;
import r6.r_2;

import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.domain.models.UserPoint;
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment;

public final class PointEditBinder implements b_2 {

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
        r_2 unit = r_2.a;
        PointEditBinding binding = this.binding;
        PointEditDialogFragment dialog = this.dialog;
        // Mode 0 expects a UserPoint and fills the name, description and icon; any other mode
        // expects Coordinates, and a value of the wrong type throws ClassCastException.
        switch (mode) {
            case 0:
                UserPoint it = (UserPoint) value;
                binding.nameInput.setText(it.getName());
                binding.descriptionInput.setText(it.getDescription());
                dialog.setIcon(it.getIcon());
                break;
            default:
                Coordinates coordinates = (Coordinates) value;
                // Latitude is formatted first and longitude second, matching the argument order of
                // the coordinates_fmt string.
                binding.coordinatesText.setText(dialog.o(new Object[]{DateFormatter.format(Double.valueOf(coordinates.latitude)), DateFormatter.format(Double.valueOf(coordinates.longitude))}, R.string.coordinates_fmt));
                binding.coordinatesText.setOnClickListener(new ActionClickListener(23, dialog, coordinates));
                break;
        }
        // Always returns the shared unit value whatever the mode.
        return unit;
    }
}
