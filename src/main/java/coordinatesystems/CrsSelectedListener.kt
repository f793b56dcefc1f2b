/*
 * Handles both stages of the selected coordinate system dialog. The two public constructors take
 * the same arguments in a different order, and that order alone sets the kind. With kind 0 it
 * receives a CoordinateSystem, asks the fragment's view model to load that system's text, and
 * wires the three buttons. Each button gets a CrsActionClickListener that carries the system and
 * its own number, 0, 1 or 2. With kind 1 it receives the loaded message, which may be null, and
 * hides the progress bar.
 */
package coordinatesystems

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogCrsSelectedBinding
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import app.ui.animation.ClickDispatcher as FragmentClickListener
import app.satellite.ui.ActionClickListener

class CrsSelectedListener private constructor(
    val kind: Int,
    val binding: DialogCrsSelectedBinding,
    val fragment: CrsSelectedDialogFragment,
) : (Any?) -> Unit {
    /**
     * Swapping the arguments at a call site picks the other kind without any compile error.
     */
    constructor(binding: DialogCrsSelectedBinding, fragment: CrsSelectedDialogFragment) : this(1, binding, fragment)

    constructor(fragment: CrsSelectedDialogFragment, binding: DialogCrsSelectedBinding) : this(0, binding, fragment)

    override fun invoke(selectedSystem: Any?) {
        // kind 0 starts loading the selected system, otherwise the loaded text is shown
        if (kind == 0) {
            val selectedSystem = selectedSystem as CoordinateSystem
            val viewModel = fragment.viewModel
            val text = selectedSystem.text
            viewModel.loadFile(text)

            // All three button listeners share the same system and differ only in their last
            // number.
            binding.primaryButton.setOnClickListener(CrsActionClickListener(fragment, selectedSystem, 0))

            binding.secondaryButton.setOnClickListener(CrsActionClickListener(fragment, selectedSystem, 1))

            binding.tertiaryButton.setOnClickListener(CrsActionClickListener(fragment, selectedSystem, 2))

        } else {
            // A null message shows the no-results text and wires the message button to a
            // ClickDispatcher. A non-null message is shown as is and passed to an
            // ActionClickListener. A non-String value makes this cast throw.
            val connectionMessage = selectedSystem as String?
            if (connectionMessage == null) {
                binding.txtMessage.setText(fragment.getString(R.string.crs_no_results))
                binding.progressBar.setVisibility(View.GONE)
                binding.messageButton.setOnClickListener(FragmentClickListener(fragment, 6))
            } else {
                binding.progressBar.setVisibility(View.GONE)
                binding.txtMessage.setText(connectionMessage)
                binding.messageButton.setOnClickListener(ActionClickListener(10, fragment, connectionMessage))
            }

        }
    }
}
