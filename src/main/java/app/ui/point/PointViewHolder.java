/*
 * Row view holder that keeps the row's MapControlsBinding and its icon button; the binding's root
 * must be a ConstraintLayout, or the constructor throws ClassCastException.
 */
package app.ui.point;

import com.cytaza.rtknet2.databinding.MapControlsBinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PointViewHolder extends RecyclerView.ViewHolder {

    public final MapControlsBinding binding;
    public final ImageButton iconButton;

    public PointViewHolder(MapControlsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.iconButton = binding.iconButton;
    }
}
