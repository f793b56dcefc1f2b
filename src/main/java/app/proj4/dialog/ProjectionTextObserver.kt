/*
 * Reacts to emitted text values by updating the proj4 dialog and rewiring its buttons. Mode 0 is
 * the conversion result: it swaps the loading layout for the result layout, shows the text or an
 * error message, and installs copy, share and txt-save listeners. The other modes show their save
 * button only for a non-null value. Every emission creates fresh listeners that capture that
 * value, so the buttons always export the latest one.
 */
package app.proj4.dialog

import androidx.core.view.isVisible
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.databinding.DialogProj4Binding
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment

// Mode 0 shows the projection result, 1 toggles the SP save button, any other the XML save button
class ProjectionTextObserver(
            val binding: DialogProj4Binding,
            val fragment: Proj4DialogFragment,
            val mode: Int
) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        when (mode) {
            0 ->{
                // Emptiness is judged from the view model's current projectionText value, not from
                // the text argument.
                if(fragment.viewModel.projectionText.value.isNullOrEmpty()){
                    fragment.showEmptyState()
                }
                else{
                    (fragment.binding!! as DialogProj4Binding).also {
                        it.loadingLayout.isVisible = false
                        it.actionsLayout.isVisible = true
                        it.resultLayout.isVisible = true
                    }
                }
                // Both null and "" display the error_projection string.
                binding.projectionText.text = text?.takeIf { it.isNotEmpty() }
                    ?: fragment.getString(R.string.error_projection)
                binding.copyButton.setOnClickListener(
                    DialogActionListener(binding, fragment, 1)
                )
                binding.shareButton.setOnClickListener(
                    DialogActionListener(fragment, binding)
                )
                // Mode 2 makes ExportClickListener save with the "txt" extension.
                binding.saveTxtButton.setOnClickListener(
                    ExportClickListener(
                        fragment,
                        text,
                        2
                    )
                )
            }
            1 -> {
                // An empty but non-null string still shows the button, unlike mode 0, which treats
                // "" as no result.
                text?.let {
                    binding.saveSpButton.isVisible = true
                    binding.saveSpButton.setOnClickListener(
                        ExportClickListener(
                            fragment,
                            text,
                            1
                        )
                    )
                }
                    ?: run {
                        binding.saveSpButton.isVisible = false
                    }
            }
            else -> {
                text?.let {
                    binding.saveXmlButton.isVisible = true
                    binding.saveXmlButton.setOnClickListener(
                        ExportClickListener(
                            fragment,
                            text,
                            0
                        )
                    )
                }
                    ?: run {
                        binding.saveXmlButton.isVisible = false
                    }
            }
        }

    }

    /**
     * Builds the result observer, mode 0.
     */
    constructor(fragment: Proj4DialogFragment, binding: DialogProj4Binding) : this(
        binding,
        fragment,
        0
    )
}
