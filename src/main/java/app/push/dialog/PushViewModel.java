/*
 * ViewModel holding the AlertManager whose usageCounter and preferences the push dialog callbacks
 * read and update.
 */
package app.push.dialog;

import app.alerts.AlertManager;

import androidx.lifecycle.ViewModel;

public final class PushViewModel extends ViewModel {
    public final AlertManager settings;
    public PushViewModel(AlertManager alertManager) {
        super();
        this.settings = alertManager;
    }
}
