/*
 * Callback that takes a current-weather response, shows it on the map controls' weather view, then
 * points that view's click at a listener for the captured coordinates. The binding, activity and
 * point are fixed at construction and read again on each invoke. A null response leaves the view's
 * text, icon and visibility as they were, but the click listener is still set.
 */
package app.map.overlay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse;
import com.cytaza.rtknet2.presentation.ui.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import com.cytaza.rtknet2.databinding.MainBinding;
import com.cytaza.rtknet2.databinding.MapControlsBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import org.osmdroid.util.GeoPoint;
import kotlin.Unit;
import weather.WeatherIcons;

public final class WeatherDisplayCallback implements Function1 {
    public final MainBinding binding;
    public final MainActivity activity;
    public final GeoPoint coordinates;

    public WeatherDisplayCallback(MainBinding mainBinding, MainActivity mainActivity, GeoPoint coordinates) {
        this.binding = mainBinding;
        this.activity = mainActivity;
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawable icon;
        CurrentWeatherResponse currentWeatherResponse = (CurrentWeatherResponse) obj;
        int companionValue = MainActivity.companionValue;
        MainBinding mainBinding = this.binding;
        MainActivity mainActivity = this.activity;
        if (currentWeatherResponse != null) {
            ((MapControlsBinding) mainBinding.mapControls).weatherView.setVisibility(View.VISIBLE);
            // The temperature gets one decimal in the US locale, so the separator is always a dot.
            // For example, 21.46 becomes 21.5 and -3.0 stays -3.0.
            String format = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(currentWeatherResponse.getCurrentWeather().getTemperature())}, 1));
            TextView textView = ((MapControlsBinding) mainBinding.mapControls).weatherView;
            textView.setText(mainActivity.getString(R.string.weather_temp_format, format));
            // The weather code is mapped to a drawable resource, which is drawn above the text at
            // its intrinsic size.
            icon = ContextCompat.getDrawable(mainActivity.getApplicationContext(), WeatherIcons.iconFor(currentWeatherResponse.getCurrentWeather().getWeatherCode()));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        ((MapControlsBinding) mainBinding.mapControls).weatherView.setOnClickListener(new WeatherClickListener(mainActivity, this.coordinates, 0));
        return Unit.INSTANCE;
    }
}
