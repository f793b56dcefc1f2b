/*
 * Coroutine body that shows the connect button for a base station on the main screen. The station,
 * activity and view binding are captured at construction. create copies them into a fresh instance
 * for each launch, and invoke runs that instance at once with Unit as the resumed value. The
 * button is changed only when a station is present and the map state has no radius point.
 */
package app.map.overlay;

import android.widget.Button;

import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.domain.models.BaseStations;
import com.cytaza.rtknet2.presentation.ui.MainActivity;

import app.map.MapState;
import com.cytaza.rtknet2.databinding.MainBinding;
import kotlin.coroutines.Continuation;
import app.format.DateFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BaseStationButtonJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainBinding binding;
    public final BaseStations stations;
    public final MainActivity activity;

    public BaseStationButtonJob(BaseStations baseStations, MainActivity mainActivity, MainBinding mainBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = mainBinding;
        this.stations = baseStations;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BaseStationButtonJob(this.stations, this.activity, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseStationButtonJob job = (BaseStationButtonJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Double distance;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the UI
        // code below.
        ResultKt.throwOnFailure(obj);
        BaseStations station = this.stations;
        if (station != null) {
            int companionValue = MainActivity.companionValue;
            MainActivity mainActivity = this.activity;
            MapState state = (MapState) mainActivity.getViewModel().getMapStateLive().getValue();
            // A missing map state counts the same as one with no radius point. In both cases
            // overlays are cleared before the button is reused.
            if (state == null || state.getRadiusPoint() == null) {
                mainActivity.resetOverlays();
                Button button = (Button) this.binding.connectButton;
                String name = station.getNameBS();
                // The label is filled from the station name and its distance. A null distance
                // passes null as the second format argument instead of a formatted number.
                button.setText(mainActivity.getString(R.string.connect_to_bs_button_text, name, (distance = station.getDistanceBS()) == null ? null : DateFormatter.format(distance.doubleValue())));
                // 0 is View.VISIBLE, so the button appears only after its text and listener are in
                // place.
                button.setVisibility(0);
                // Clicks are handled by a listener created with the activity, this station and
                // variant 1.
                button.setOnClickListener(new BaseStationClickListener(mainActivity, station, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
