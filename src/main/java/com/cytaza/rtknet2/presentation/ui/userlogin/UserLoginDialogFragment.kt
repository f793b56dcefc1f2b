/*
 * Drives a full-screen login sheet that shows exactly one of four panels: progress, login form,
 * commands or success. On creation it wires four fixed quick-login emails, a form login and a
 * logout, all routed through UserLoginViewModel. A null or empty stored email opens the form;
 * otherwise the stored user is logged in again while progress stays up. Later updates arrive
 * through UserLoginStateCallback observers on userEmail and commandEvent.
 */
package com.cytaza.rtknet2.presentation.ui.userlogin

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.databinding.DialogUserLoginBinding
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import utils.hideKeyboard
import extensions.setCursorToEnd
import extensions.showSnackbarBottom
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.userlogin.handlers.UserLoginStateCallback
import app.userlogin.handlers.UserLoginViewModel

class UserLoginDialogFragment :
    BaseFullScreenFragment<DialogUserLoginBinding>(DialogUserLoginBinding::inflate) {

    val viewModel by viewModel<UserLoginViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.tvToolbarTitle.text = getString(R.string.title_auth)
        // Starts in the progress panel; the email check below either swaps it for the form or
        // leaves it up while loginUser runs.
        showProgress()
        btnClose.setOnClickListener {
            dismiss()
        }
        btn1.setOnClickListener {
            submitLogin("user1@mail.example")
        }
        btn2.setOnClickListener {
            submitLogin("user2@mail.example")
        }
        btn3.setOnClickListener {
            submitLogin("user3@mail.example")
        }
        btn4.setOnClickListener {
            submitLogin("user4@mail.example")
        }
        btnLoginForm.setOnClickListener {
            submitLogin(etLoginLogin.text.toString())
        }
        btnLogout.setOnClickListener {
            viewModel.logout()
        }

        if (viewModel.userEmail.value.isNullOrEmpty()) {
            showLoginForm()
        } else {
            viewModel.loginUser()
        }

        // The same callback class is attached to both streams, told apart only by the 0 and 1
        // passed with it, and both are tied to the fragment's lifecycle.
        viewModel.userEmail.observe(this@UserLoginDialogFragment, UserLoginStateCallback(this@UserLoginDialogFragment, 0))
        viewModel.commandEvent.observe(this@UserLoginDialogFragment, UserLoginStateCallback(this@UserLoginDialogFragment, 1))
    }

    /**
     * All five login buttons go through here. The password must be set before submitLogin because
     * that call takes only the email, so a quick login sends whatever the password field holds,
     * empty if nothing was typed.
     */
    fun submitLogin(email: String) {
        // The password comes from the form; the quick-login accounts use it as well.
        viewModel.password = binding.etLoginPassword.text.toString()
        showProgress()
        viewModel.submitLogin(email)
        hideKeyboard(dialog?.window, requireContext())
    }

    /** The state a login attempt starts in (ActionClickListener 22). */
    fun prepareLogin() = showProgress()

    /** Hides the keyboard of the sheet's window. */
    fun closeKeyboard() = hideKeyboard(dialog?.window, requireContext())

    /** Submits the login typed in the form of binding (ActionClickListener 22). */
    fun login(binding: DialogUserLoginBinding) {
        // Unlike submitLogin, this switches no panel and leaves the keyboard open; the password is
        // still set before the email is submitted.
        viewModel.password = binding.etLoginPassword.text.toString()
        viewModel.submitLogin(binding.etLoginLogin.text.toString())
    }

    /**
     * Each panel switcher sets all four containers, so exactly one is VISIBLE whatever state came
     * before.
     */
    fun showProgress() = with(binding) {
        rlProgress.visibility = View.VISIBLE
        rlLoginForm.visibility = View.GONE
        rlCommands.visibility = View.GONE
        rlLoginSuccess.visibility = View.GONE
    }

    fun showLoginForm() {
        // Moves the cursor to the end of any login text already in the field before the form is
        // shown.
        binding.etLoginLogin.setCursorToEnd()
        with(binding) {
            rlProgress.visibility = View.GONE
            rlLoginForm.visibility = View.VISIBLE
            rlCommands.visibility = View.GONE
            rlLoginSuccess.visibility = View.GONE
        }
    }

    fun showSuccess() = with(binding) {
        rlProgress.visibility = View.GONE
        rlLoginForm.visibility = View.GONE
        rlCommands.visibility = View.GONE
        rlLoginSuccess.visibility = View.VISIBLE

    }

    /**
     * The !! throws if the fragment has no dialog window when a message arrives.
     */
    fun showToast(message: String) {
        showSnackbarBottom(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            2131361918,
            null,
            null,
            -1
        )
    }

}
