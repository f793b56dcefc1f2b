package app.adminlogin;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.AdminSettingsItemBinding;
import app.recycler.ViewHolder;

public final class AdminSettingsViewHolder extends ViewHolder {

    public final AdminSettingsItemBinding binding;

    public AdminSettingsViewHolder(AdminSettingsItemBinding binding) {
        // The binding root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
