/*
 * Shows a small tools menu whose rows either run a ToolsClickHandler chosen by index or open
 * another bottom sheet. Sheet rows go through bindSheetTrigger, which attaches a
 * SheetTriggerListener holding this fragment, a sheet instance and a tag; showSheet then hides the
 * keyboard, shows that sheet and dismisses this menu. Each sheet instance is created once per view
 * creation and the same instance is reused for every click on its row, so state set on it here,
 * such as the list filter, is kept between clicks.
 */
package com.cytaza.rtknet2.presentation.ui.tools

import android.os.Bundle
import android.view.View
import app.stations.ListFilter
import app.stations.SheetTriggerListener
import app.support.ModeDispatcher
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.SelectorDialogFragment
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.core.base.LazyIntentLauncher
import utils.DialogUtils
import com.cytaza.rtknet2.databinding.ToolsDialogBinding
import com.cytaza.rtknet2.quaveto.ui.QuavetoDialogFragment
import com.cytaza.rtknet2.geomagnetic.ui.GeomagneticDialogFragment
import com.cytaza.rtknet2.presentation.ui.about.AboutDialogFragment
import com.cytaza.rtknet2.presentation.ui.dealerlist.DealerListDialogFragment
import com.cytaza.rtknet2.presentation.ui.epsg.EPSGDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import com.cytaza.rtknet2.presentation.ui.information.InformationDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import com.cytaza.rtknet2.presentation.ui.userport.UserPortDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import toolsdialog.ToolsAction
import toolsdialog.ToolsClickHandler

class ToolsDialogFragment : BaseSmallFragment<ToolsDialogBinding>(ToolsDialogBinding::inflate) {

    /**
     * Built once, under a lock, on the first read of the property rather than when the fragment is
     * created.
     */
    val intentLauncherLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LazyIntentLauncher(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = binding;
        // Each ToolsClickHandler takes an index that picks the action, so the numbers must stay
        // distinct within this fragment.
        views.firstActionItem.setOnClickListener(ToolsClickHandler(this, 0))
        views.secondActionItem.setOnClickListener(ToolsClickHandler(this, 1))
        // The send-location row opens a ModeDispatcher sheet built from a header, a description, a
        // ToolsAction with index 0 and the activate label, under the tag sendLoc.
        views.sendLocationItem.bindSheetTrigger(
            ModeDispatcher.newInstance(
                header = getString(R.string.strSendLocation),
                message = getString(R.string.strLocationControlDescription),
                action = ToolsAction(this, 0),
                actionText = getString(R.string.strActivate)), "sendLoc"
        )
        // Each tag is passed unchanged to show and names that sheet in the fragment manager for
        // later lookups by tag.
        views.informationItem.bindSheetTrigger(InformationDialogFragment(), "information")
        views.userPortItem.bindSheetTrigger(UserPortDialogFragment(), "2101")
        views.userLoginItem.bindSheetTrigger(UserLoginDialogFragment(), "login")
        views.pointListItem.bindSheetTrigger(PointListDialogFragment(), "pointList")
        views.settingsItem.bindSheetTrigger(SettingsDialogFragment(), "settings")
        views.aboutItem.bindSheetTrigger(AboutDialogFragment(), "about")
        // The list sheet is given the Regular filter before it is ever shown.
        views.listItem.bindSheetTrigger(ListDialogFragment().apply { state = ListFilter.Regular }, "list")
        views.convertersItem.bindSheetTrigger(SelectorDialogFragment(), "converters")
        views.ggsListItem.bindSheetTrigger(GGSListDialogFragment(), "converter")
        views.epsgItem.bindSheetTrigger(EPSGDialogFragment(), "epsg")
        views.quavetoItem.bindSheetTrigger(QuavetoDialogFragment(), "quaveto")
        views.dealerListItem.bindSheetTrigger(DealerListDialogFragment(), "offices")
        views.geomagneticItem.bindSheetTrigger(GeomagneticDialogFragment(), "geomagnetic")
        views.thirdActionItem.setOnClickListener(ToolsClickHandler(this, 2))
    }

    internal fun showSheet(sheet: BottomSheetDialogFragment, tag: String) {
        DialogUtils.hideKeyboard(dialog?.window, requireContext())
        // Shown on the parent fragment manager rather than this fragment's child manager, so the
        // sheet does not belong to this menu and stays up after the dismiss below.
        sheet.show(parentFragmentManager, tag)
        // The safe call means nothing is dismissed when the fragment has no dialog.
        dialog?.dismiss()
    }

    /**
     * Private extension on any row view; the sheet opens only on a click, through the listener,
     * never at bind time.
     */
    private fun View.bindSheetTrigger(sheet: BottomSheetDialogFragment, tag: String) =
        setOnClickListener(SheetTriggerListener(this@ToolsDialogFragment, sheet, tag))

}
