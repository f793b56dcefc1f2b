/*
 * Deferred action, run through invoke, that asks the main activity to select the base station
 * captured at construction. The stored variant chooses a switch branch, and both branches make the
 * same call, so every variant gives the same result.
 */
package app.map.overlay;

import com.cytaza.rtknet2.domain.models.BaseStations;
import com.cytaza.rtknet2.presentation.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BaseStationSelectAction implements Function0<Unit> {
    public final int variant;
    public final MainActivity activity;
    public final BaseStations stations;

    public BaseStationSelectAction(MainActivity mainActivity, BaseStations baseStations, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.stations = baseStations;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int selector = this.variant;
        BaseStations station = this.stations;
        MainActivity mainActivity = this.activity;
        // Variant 0 and any other value reach the same selectBaseStation call and return Unit.
        switch (selector) {
            case 0: {
                int companionValue = MainActivity.companionValue;
                mainActivity.selectBaseStation(station);
                return unit;
            }
            default: {
                int companionValue = MainActivity.companionValue;
                mainActivity.selectBaseStation(station);
                return unit;
            }
        }
    }
}
