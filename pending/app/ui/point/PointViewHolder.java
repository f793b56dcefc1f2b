package app.ui.point;

import app.databinding.MapControlsBinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import q0.U_2;

public final class PointViewHolder extends U_2 {

    public final MapControlsBinding binding;
    public final ImageButton iconButton;

    public PointViewHolder(MapControlsBinding binding) {
        // The root is cast to ConstraintLayout, so the binding's root must be one.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        // The icon button is kept so it can be reached without going through the binding.
        this.iconButton = binding.iconButton;
    }
}
