package app.map.overlay;

import com.cytaza.rtknet2.domain.models.BaseStations;
import com.cytaza.rtknet2.presentation.ui.MainActivity;

import functions.Supplier;
import units.UnitObject;

/**
 * Selects a given base station on the activity when invoked.
 */
public final class BaseStationSelectAction implements Supplier {
    public final int variant;
    public final MainActivity activity;
    public final BaseStations stations;

    public BaseStationSelectAction(MainActivity mainActivity, BaseStations baseStations, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.stations = baseStations;
    }

    @Override
    public final Object invoke() {
        UnitObject unit = UnitObject.INSTANCE;
        int selector = this.variant;
        BaseStations station = this.stations;
        MainActivity mainActivity = this.activity;
        // The variant value does not affect the outcome; every branch selects the station.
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
