/*
 * Builds a small selector whose rows each open one converter dialog, with every row tied to a
 * converter fragment and a tag through a shared click handler. Three rows open the same projection
 * converter type under different tags, and each other row opens a converter of its own.
 */
package com.cytaza.rtknet2.converters.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.stations.ClickHandler
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import databinding.DialogConvertersSelectorBinding

class SelectorDialogFragment : BaseSmallFragment<DialogConvertersSelectorBinding>(
    DialogConvertersSelectorBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.run {

            // Each fragment is constructed here, once per view creation, rather than when its row
            // is tapped. The tag is all that tells the three projection rows apart.
            bindOption(exportLl, Proj4DialogFragment(), "proj4")
            bindOption(mapLl, Proj4DialogFragment(), "map")
            bindOption(prjcsLl, Proj4DialogFragment(), "prjcs")
            bindOption(spLl, SpConverterDialogFragment(), "sp")
            bindOption(dddmsLl, DdDmsDialogFragment(), "dddms")
            bindOption(locLl, PridaTorDialogFragment(), "loc")
            bindOption(damLl, DamConverterDialogFragment(), "dam")

        }

    }

    /**
     * Takes any fragment built on the full-screen base, so a new converter on that base can be
     * added as another row.
     */
    private fun bindOption(
        linearLayout: LinearLayout,
        fragment: BaseFullScreenFragment<*>,
        tag: String
    ) {
        // Shown as a dialog on the parent manager (a dialog fragment put in a container has no
        // window for its snackbars), then this selector is dismissed.
        linearLayout.setOnClickListener(ClickHandler(this, fragment, tag, 1))
    }

}
