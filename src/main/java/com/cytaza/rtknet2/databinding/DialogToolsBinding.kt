package com.cytaza.rtknet2.databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding that toolsdialog.ToolsDialogBindingFactory builds by hand (it inflates and looks up
 * the views itself, so this class only holds them). Nothing calls that factory: the Tools sheet
 * uses [ToolsDialogBinding] over the same dialog_tools layout.
 */
class DialogToolsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val itemBattery: LinearLayout,
    @JvmField val itemBluetooth: LinearLayout,
    @JvmField val itemGnss: LinearLayout,
    @JvmField val itemGps: LinearLayout,
    @JvmField val itemGpsI: LinearLayout,
    @JvmField val itemImu: LinearLayout,
    @JvmField val itemInertial: LinearLayout,
    @JvmField val itemLoc: LinearLayout,
    @JvmField val itemLogs: LinearLayout,
    @JvmField val itemMolniya: LinearLayout,
    @JvmField val itemOnR2: LinearLayout,
    @JvmField val itemQuick: LinearLayout,
    @JvmField val itemRatio: LinearLayout,
    @JvmField val itemRtcm: LinearLayout,
    @JvmField val itemRtcmE: LinearLayout,
    @JvmField val itemRtcmL: LinearLayout,
    @JvmField val itemServeur: LinearLayout
) : ViewBinding {
    /**
     * No lookup happens here. The 17 item views are stored exactly as given, and nothing checks
     * that they lie under rootView. Kotlin's non-null parameter checks make a null argument from
     * Java throw at construction.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
