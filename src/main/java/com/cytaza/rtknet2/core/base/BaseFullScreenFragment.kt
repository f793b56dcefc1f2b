/*
 * Base for sheets shown full screen over a transparent, blurred background. onCreateView inflates
 * the subclass's binding and logs a screen view. onViewCreated asks for blur behind the window on
 * Android 12 and later. onStart stretches the sheet container and window to the whole screen,
 * expands the sheet and makes the status bar transparent.
 */
package com.cytaza.rtknet2.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import blur.BlurHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject

abstract class BaseFullScreenFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since _binding is null then.
     */
    val binding get() = _binding!!


    private val analytics by inject<FirebaseAnalytics>()
    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onStart() {
        super.onStart()
        // The parent is the sheet container; if it is not a ViewGroup, all of the window setup
        // below is skipped.
        val contentView = requireView().parent as? ViewGroup ?: return
        // Stretches the sheet container to the full height of the window.
        contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The full-height sheet opens expanded, so its actions at the bottom are on the screen.
        setPeekHeight(resources.displayMetrics.heightPixels)
        // A tiny nonzero dim leaves the screen behind almost undimmed.
        dialog?.window?.setDimAmount(0.001f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.statusBarColor = Color.TRANSPARENT
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            dialog?.window?.insetsController?.apply {
                setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Blur behind the window exists from Android 12; earlier versions get no blur.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                dialog?.window?.attributes?.let {
                    BlurHelper.enableBlur(it)
                }
                // Assigning the attributes back makes the window apply the blur parameters changed
                // above.
                dialog?.window?.also { it.attributes = dialog?.window?.attributes }
            }
    }


    /**
     * Turns off swipe-to-hide and expands the sheet. onStart passes the screen height in pixels,
     * so even the collapsed height covers the full screen.
     */
    fun setPeekHeight(newHeight:Int){
        // The behavior getter creates the sheet container and behavior on first access
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            setHideable(false)
            peekHeight = newHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }



    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        // Each view creation logs one screen_view event, using the concrete subclass name as both
        // screen name and class.
        val classTagName = this::class.java.simpleName
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, classTagName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, classTagName)
        })
        return binding.root
    }

}
