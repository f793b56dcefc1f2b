package converterbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaza.rtknet2.databinding.TitleBarBinding;

/**
 * The view-binding library's generated binding of the port-connection dialog, as the copied
 * SpConverterDialogInflater builds it: the views it looked up, held as given.
 */
public final class SpConverterDialogBinding {
    public final ConstraintLayout rootView;
    public final Button buttonCancel;
    public final Button buttonUserPorts;
    public final Button buttonConnectToPort;
    public final Button buttonPauseCommands;
    public final TitleBarBinding rootBinding;
    public final ImageView closeButton;
    public final LinearLayout labelPoints;
    public final LinearLayout labelPorts;
    public final LinearLayout layoutActivity;
    public final LinearLayout layoutCoordinates;
    public final LinearLayout layoutReceivers;
    public final LinearLayout layoutRoot;
    public final TextView titleProvider;
    public final TextView txtActivity;
    public final TextView txtNetworkInfo;

    public SpConverterDialogBinding(ConstraintLayout rootView, Button buttonCancel,
            Button buttonUserPorts, Button buttonConnectToPort, Button buttonPauseCommands,
            TitleBarBinding rootBinding, ImageView closeButton, LinearLayout labelPoints,
            LinearLayout labelPorts, LinearLayout layoutActivity, LinearLayout layoutCoordinates,
            LinearLayout layoutReceivers, LinearLayout layoutRoot, TextView titleProvider,
            TextView txtActivity, TextView txtNetworkInfo) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonUserPorts = buttonUserPorts;
        this.buttonConnectToPort = buttonConnectToPort;
        this.buttonPauseCommands = buttonPauseCommands;
        this.rootBinding = rootBinding;
        this.closeButton = closeButton;
        this.labelPoints = labelPoints;
        this.labelPorts = labelPorts;
        this.layoutActivity = layoutActivity;
        this.layoutCoordinates = layoutCoordinates;
        this.layoutReceivers = layoutReceivers;
        this.layoutRoot = layoutRoot;
        this.titleProvider = titleProvider;
        this.txtActivity = txtActivity;
        this.txtNetworkInfo = txtNetworkInfo;
    }
}
