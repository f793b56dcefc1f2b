/*
 * Handles taps on the about dialog's buttons, with the action index choosing the behavior. Every
 * branch hides the soft keyboard through DialogUtils, passing the dialog window, or null when the
 * fragment has no dialog, along with the fragment's view. Action 0 opens an external link, 1 opens
 * the app's store listing, 2 shows the changelog dialog, and 3, 4 and any other value only hide
 * the keyboard.
 */
package ui.about;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.cytaza.rtknet2.changelog.ui.ChangelogDialogFragment;
import com.cytaza.rtknet2.presentation.ui.about.AboutDialogFragment;

import utils.DialogUtils;

public final class AboutDialogClickListener implements View.OnClickListener {
    // selects which button of the about dialog this listener serves
    public final int               action;
    public final AboutDialogFragment fragment;

    public AboutDialogClickListener(AboutDialogFragment dialogFragment, int action) {
        this.action = action;
        this.fragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {

                AboutDialogFragment dialogFragment = fragment;
                Window window = null;
                // getDialog can return null, in which case the window passed on stays null.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {

                    Window dialogWindow = dialog.getWindow();
                    window = dialogWindow;
                }

                // requireView throws IllegalStateException if the fragment has no view, so this
                // must run while the dialog is shown.
                DialogUtils.hideKeyboard(window, fragment.requireView());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/example_channel"));
                // startActivity throws ActivityNotFoundException if no installed app handles a
                // view intent for the link.
                dialogFragment.startActivity(intent);
                return;
            }
            case 1: {
                Uri uri =
                        Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + "com.example.speedapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The new-task flag starts the store activity in its own task; here the activity
                // starts before the keyboard is hidden, the reverse of action 0.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AboutDialogFragment dialogFragment = fragment;
                dialogFragment.startActivity(intent);
                Dialog dialog = dialogFragment.getDialog();

                Window window;
                if (dialog != null)
                    window = dialog.getWindow();
                else window = null;

                DialogUtils.hideKeyboard(window, fragment.requireView());
                return;
            }
            case 2: {
                AboutDialogFragment dialogFragment = fragment;
                Dialog dialog = dialogFragment.getDialog();

                Window window;
                if (dialog != null)
                    window = dialog.getWindow();
                else window = null;

                DialogUtils.hideKeyboard(window, fragment.requireView());
                ChangelogDialogFragment changelogFragment = new ChangelogDialogFragment();
                // Shown through the child fragment manager so the changelog dialog belongs to this
                // fragment; the tag lets it be found by name later.
                changelogFragment.show(fragment.getChildFragmentManager(), "ChangelogDialogFragment");
                return;
            }
            // Actions 3, 4 and the default do the same thing: only the keyboard is hidden.
            case 3: {
                AboutDialogFragment dialogFragment = fragment;
                Dialog dialog = dialogFragment.getDialog();

                Window window;
                if (dialog != null)
                    window = dialog.getWindow();
                else window = null;

                DialogUtils.hideKeyboard(window, fragment.requireView());
                return;
            }
            case 4: {
                AboutDialogFragment dialogFragment = fragment;
                Dialog dialog = dialogFragment.getDialog();

                Window window;
                if (dialog != null)
                    window = dialog.getWindow();
                else window = null;

                DialogUtils.hideKeyboard(window, fragment.requireView());
                return;
            }
            default: {
                AboutDialogFragment dialogFragment = fragment;
                Dialog dialog = dialogFragment.getDialog();

                Window window;
                if (dialog != null)
                    window = dialog.getWindow();
                else window = null;

                DialogUtils.hideKeyboard(window, fragment.requireView());
                return;
            }
        }
    }
}
