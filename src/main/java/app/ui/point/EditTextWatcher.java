/*
 * Text watcher that copies each edit of a point-edit dialog field into the dialog's view model,
 * choosing the target by the mode fixed at construction. Only afterTextChanged acts; the other
 * callbacks and the four private helpers do nothing with the text.
 */
package app.ui.point;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment;

public final class EditTextWatcher implements TextWatcher {

    public final int mode;
    public final PointEditDialogFragment dialog;

    private void ignoreChangeOne(int start, int before, int count, CharSequence text) {
    }

    private void ignoreChangeTwo(int start, int before, int count, CharSequence text) {
    }

    private void ignoreChangeThree(int start, int before, int count, CharSequence text) {
    }

    private void ignoreChangeFour(int start, int before, int count, CharSequence text) {
    }

    public EditTextWatcher(PointEditDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int mode = this.mode;
    }

    // Mode 0 forwards the text to the name, any other mode to the description.
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                // String.valueOf turns a null Editable into the string "null" instead of throwing.
                String nameText = String.valueOf(editable);
                PointEditViewModel viewModel = dialog.getViewModel();
                // setValue delivers to observers at once and must run on the main thread, where
                // text watcher callbacks arrive, so every keystroke reaches the view model.
                viewModel.mutableName.setValue(nameText);
                break;
            default:
                String descriptionText = String.valueOf(editable);
                PointEditViewModel viewModel2 = dialog.getViewModel();
                viewModel2.description.setValue(descriptionText);
                break;
        }
    }
}
