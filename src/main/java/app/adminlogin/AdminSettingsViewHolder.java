/*
 * Holds an ItemBinding for a RecyclerView row; the binding's root must be a LinearLayoutCompat, or
 * the constructor's cast throws ClassCastException.
 */
package app.adminlogin;

import androidx.appcompat.widget.LinearLayoutCompat;

import bindings.ItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AdminSettingsViewHolder extends ViewHolder {

    public final ItemBinding binding;

    public AdminSettingsViewHolder(ItemBinding binding) {
        super((LinearLayoutCompat) binding.getRoot());
        this.binding = binding;
    }
}
