/*
 * The lifecycle hooks are final. onCreateView inflates the binding and logs a screen view, and
 * onDestroyView drops it. onStart sizes the sheet container and window to the whole screen, paints
 * both with the theme color and sets up the status bar.
 */
package com.cytaza.rtknet2.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.viewbinding.ViewBinding
import com.cytaza.rtknet2.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject

/**
 * Full-screen sheet with an opaque colorOnPrimary background; its binding comes from the
 * subclass's inflater.
 */
abstract class BaseMaxScreenFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding get() = _binding!!


    private val analytics by inject<FirebaseAnalytics>()
    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onStart() {
        super.onStart()
        // If the parent is not a ViewGroup, the sizing, colors and status bar setup below are all
        // skipped.
        val contentView = requireView().parent as? ViewGroup ?: return
        contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val typedValue = TypedValue()
        // resolveRefs set to true follows references down to the final color value; if the theme
        // lacks the attribute, data stays 0, which is a fully transparent color.
        requireContext().theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(typedValue.data))
        // The window and the container get the same color, so no other color shows between them.
        contentView.setBackgroundColor(typedValue.data) // Set the same background color to the view

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the status bar is transparent, content is laid out under it, and
            // its icons are drawn dark for a light background.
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



    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false) as VB
        val classTagName = this::class.java.simpleName
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, classTagName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, classTagName)
        })
        return binding.root
    }


}
