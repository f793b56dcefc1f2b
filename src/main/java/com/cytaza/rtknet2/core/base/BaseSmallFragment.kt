/*
 * Base for small sheets that keep their content height and sit on a transparent, almost undimmed
 * window. onCreateView inflates the subclass's binding and logs a screen view. onStart clears the
 * window and sheet container backgrounds so only the layout's own background shows.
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
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject

abstract class BaseSmallFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    val binding get() = _binding!!


    private val analytics by inject<FirebaseAnalytics>()
    /**
     * Not final, unlike the other hooks: a subclass that overrides it has to call super so the
     * binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onStart() {
        // Unlike the full-screen bases, the container height is left alone, so the sheet stays as
        // tall as its content.
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tiny nonzero dim leaves the screen behind almost undimmed.
        dialog?.window?.setDimAmount(0.001f)
        // On Android 11 and later the status bar becomes transparent, with dark icons and content
        // drawn beneath it.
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
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }




    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        // Logs one screen_view per view creation, named after the concrete subclass.
        val classTagName = this::class.java.simpleName
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, classTagName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, classTagName)
        })
        return binding.root
    }


}
