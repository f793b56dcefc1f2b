package app.push.dialog;

import app.alerts.AlertManager;

import androidx.lifecycle.N_2;

public final class PushViewModel extends N_2 {
    public final AlertManager settings;
    public PushViewModel(AlertManager alertManager) {
        super();
        this.settings = alertManager;
    }
}
