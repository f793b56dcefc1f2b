/*
 * One click listener shared by several screens, where kind picks the action and fixes what owner,
 * target and argument must hold. Kind 0 flips a station's favourite state, hands the new value to
 * the holder's favouriteListener, then shows the progress bar in place of the favourite button.
 * Any other kind prepares the owner dialog's window for dismissal, shows target as another dialog
 * fragment through the owner's parent fragment manager with argument as its tag, and then
 * dismisses the owner's dialog.
 */
package app.stations;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.cytaza.rtknet2.databinding.ItemStationBinding;
import utils.DialogUtils;

import androidx.fragment.app.FragmentManager;

import com.cytaza.rtknet2.converters.ui.SelectorDialogFragment;
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment;
import com.cytaza.rtknet2.domain.models.BaseStations;
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ClickHandler implements View.OnClickListener {
    // the meaning of owner, target and argument depends on kind
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object argument;

    public ClickHandler(Object owner, Object target, Object argument, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // The casts in each branch throw ClassCastException if the fields do not match the chosen
        // kind.
        switch (kind) {

            case 0:
                FavouriteViewHolder holder = (FavouriteViewHolder) owner;
                BaseStations stations = (BaseStations) target;
                ItemStationBinding binding = (ItemStationBinding) argument;

                // Example: a station whose getFavouriteBS returns true yields false, the value
                // requested for it.
                Boolean favourite = !stations.getFavouriteBS();

                holder.favouriteListener.invoke(stations, favourite);

                ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                ((ImageButton) binding.favouriteButton).setVisibility(View.INVISIBLE);

                return;

            case 1:
                SelectorDialogFragment fragment = (SelectorDialogFragment) owner;
                Dialog dialog = fragment.getDialog();
                // A missing dialog passes a null window to prepareDismiss.
                Window window = dialog != null ? dialog.getWindow() : null;

                DialogUtils.prepareDismiss(window, fragment.requireContext());
                FragmentManager manager = fragment.getParentFragmentManager();

                ((BaseFullScreenFragment) target).show(manager, (String) argument);

                // The dialog is read again after show and dismissed only if still present; a null
                // here skips dismissal.
                Dialog openDialog = fragment.getDialog();
                if (openDialog != null) {
                    openDialog.dismiss();
                }

                return;

            default:

                ToolsDialogFragment toolsFragment = (ToolsDialogFragment) owner;
                Dialog toolsDialog = toolsFragment.getDialog();
                Window toolsWindow = toolsDialog != null ? toolsDialog.getWindow() : null;

                DialogUtils.prepareDismiss(toolsWindow, toolsFragment.requireContext());
                FragmentManager toolsManager = toolsFragment.getParentFragmentManager();

                ((BottomSheetDialogFragment) target).show(toolsManager, (String) argument);

                Dialog openToolsDialog = toolsFragment.getDialog();
                if (openToolsDialog != null) {
                    openToolsDialog.dismiss();
                }
        }
    }
}
