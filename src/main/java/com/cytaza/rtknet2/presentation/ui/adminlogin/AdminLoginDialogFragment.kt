/*
 * Full-screen admin login dialog. The user types a login and starts a search with the login button
 * or the keyboard action, and two view-model LiveData results are observed through
 * PointDetailsObserver wrappers around callbacks. The info, details and progress panels are
 * switched through isVisible. showRetryState and prepareLogin both put the screen into the
 * progress state, and closeKeyboard hides the soft keyboard of the dialog window. Several
 * listeners receive both the fragment and the binding, so they can reach the fragment's methods as
 * well as its views.
 */
package com.cytaza.rtknet2.presentation.ui.adminlogin

import app.satellite.ui.ActionClickListener
import app.adminlogin.AdminLoginCallback
import app.adminlogin.AdminLoginEditorActionListener
import app.adminlogin.AdminLoginViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.callbacks.UiCallback
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.databinding.DialogAdminLoginBinding
import extensions.focusInput
import app.ui.animation.ClickDispatcher as ViewClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callbacks.PointDetailsObserver
import utils.DialogUtils

class AdminLoginDialogFragment :
    BaseFullScreenFragment<DialogAdminLoginBinding>(DialogAdminLoginBinding::inflate) {

    /**
     * Not private, so code that holds this fragment, such as the listeners created below, can
     * reach the view model through it.
     */
    val viewModel: AdminLoginViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        with(titleLayout) {
            title.text = getString(R.string.admin_login_name)
        }

        infoLayout.isVisible = true
        detailsLayout.isVisible = true
        progressLayout.isVisible = false
        loginInput.focusInput()
        infoLayout.isVisible = false
        detailsLayout.isVisible = false

        // searchedLogins goes to a UiCallback with index 7. login goes to an AdminLoginCallback
        // that also receives the binding. Both use the fragment itself as the lifecycle owner.
        viewModel.searchedLogins.observe(
            this@AdminLoginDialogFragment,
            PointDetailsObserver(UiCallback(this@AdminLoginDialogFragment, 7))
        )
        viewModel.login.observe(
            this@AdminLoginDialogFragment,
            PointDetailsObserver(AdminLoginCallback(this@AdminLoginDialogFragment, this, 0))
        )

        cancelButton.setOnClickListener(ViewClickListener(this@AdminLoginDialogFragment, 4))

        loginButton.setOnClickListener(ActionClickListener(6, this@AdminLoginDialogFragment, this))

        loginInput.setOnEditorActionListener(AdminLoginEditorActionListener(this@AdminLoginDialogFragment, this))
    }

    fun showRetryState() = with(binding) {
        infoLayout.isVisible = false
        detailsLayout.isVisible = false
        progressLayout.isVisible = true
    }

    /** The state a search starts in (ActionClickListener 6): results hidden, progress shown. */
    fun prepareLogin() = showRetryState()

    /** Hides the keyboard once a search has been sent. */
    fun closeKeyboard() = DialogUtils.hideKeyboard(dialog?.window, requireContext())
}
