package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.StandIns
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * User login (checked by the NTRIP caster stand-in), the admin flag it sets from the admins list,
 * and the admin's customer-login lookup, from the running app.
 */
@RunWith(RobolectricTestRunner::class)
class LoginsTest {
    @get:Rule
    val standIns = StandInsRule()

    /** The caster stand-in's own accounts (login to password). */
    private val accounts: Map<String, String> = File("stubs/data/ntrip/accounts.txt").readLines()
        .filter { !it.startsWith("#") && ':' in it }
        .associate { it.substringBefore(':') to it.substringAfter(':') }

    /** Runs the main looper until [done] holds (the loads run on IO threads and post back). */
    private fun until(done: () -> Boolean) {
        // 30 s of wall clock, since the IO threads run in real time.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advancing the paused main looper by 50 ms runs what the IO threads posted; the sleep
            // gives those threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The condition is checked once more, so a condition met on the last pass still passes.
        assertTrue("the screen did not get there in time", done())
    }

    /**
     * Kept as a field: adminMap waits for controller.get() to return the new activity after the
     * map restarts.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Six base markers mean the start-up load has finished.
        until { activity.basesClusterOverlay.items.size == 6 }
        return activity
    }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Opens a sheet from the tools sheet: the tools button, then the row [row] picks. */
    private inline fun <reified T : androidx.fragment.app.Fragment> fromTools(activity: MainActivity, tag: String, row: (ToolsDialogFragment) -> View): T {
        activity.binding.toolsButton.performClick()
        until { (activity.supportFragmentManager.findFragmentByTag("tools") as? ToolsDialogFragment)?.view != null }
        row(activity.supportFragmentManager.findFragmentByTag("tools") as ToolsDialogFragment).performClick()
        // Waits on the type as well as on resume and view, since the tag alone does not prove the
        // sheet class.
        until { activity.supportFragmentManager.findFragmentByTag(tag)?.let { it is T && it.isResumed && it.view != null } == true }
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun openLogin(activity: MainActivity): UserLoginDialogFragment =
        fromTools(activity, "login") { it.binding.userLoginItem }

    /** Types a login and password in the login form and submits them. */
    private fun logIn(sheet: UserLoginDialogFragment, login: String, password: String) = with(sheet.binding) {
        // The form shows only once a stored-login check, if any, has finished.
        until { rlLoginForm.visibility == View.VISIBLE }
        etLoginLogin.setText(login)
        etLoginPassword.setText(password)
        btnLoginForm.performClick()
    }

    /** Logs [login] in with its stand-in password and waits for the success panel. */
    private fun logInAs(activity: MainActivity, login: String): UserLoginDialogFragment {
        val sheet = openLogin(activity)
        // getValue throws if the login is not in the accounts file.
        logIn(sheet, login, accounts.getValue(login))
        until { sheet.binding.rlLoginSuccess.visibility == View.VISIBLE }
        return sheet
    }

    @Test
    fun userLoginFromToolsIsCheckedByTheCaster() {
        val sheet = logInAs(start(), "surveyor1")
        val text = sheet.binding.tvLoginSuccess.text.toString()
        assertTrue(text, text.contains("surveyor1"))
        // The subscription end comes from the network's site.
        assertTrue(text, text.contains("31.12.2027"))
        assertEquals("surveyor1", prefs().getString("login", null))
        // With a default of true, this passes only if "admin" is stored as false.
        assertFalse(prefs().getBoolean("admin", true))
    }

    @Test
    fun failedLoginsSayWhyAndLogNobodyIn() {
        val sheet = openLogin(start())
        fun expect(message: Int) {
            until { sheet.getString(message) in messages(sheet.dialog!!.window!!.decorView) }
            until { sheet.binding.rlLoginForm.visibility == View.VISIBLE }
            assertEquals(View.GONE, sheet.binding.rlLoginSuccess.visibility)
        }
        // A wrong password, an unknown login and an empty password each get their own message, and
        // the form stays open.
        logIn(sheet, "surveyor1", "not-" + accounts.getValue("surveyor1"))
        expect(R.string.user_login_wrong_password)
        logIn(sheet, "nobody", "secret")
        expect(R.string.user_login_wrong_login)
        logIn(sheet, "surveyor1", "")
        expect(R.string.user_login_no_data)

        val servers = System.getProperty(StandIns.SETTING)
        // Nothing answers at this address, so the login ends in the timeout message.
        System.setProperty(StandIns.SETTING, "http://127.0.0.2:9")
        try {
            logIn(sheet, "surveyor1", accounts.getValue("surveyor1"))
            expect(R.string.user_login_timeout)
        } finally {
            // Restored even on failure, so later tests still reach the servers.
            System.setProperty(StandIns.SETTING, servers)
        }
        assertEquals(null, prefs().getString("login", null))
        assertFalse(prefs().getBoolean("admin", true))
    }

    @Test
    fun storedLoginLogsInAgainWhenTheSheetOpens() {
        val activity = start()
        logInAs(activity, "surveyor1").dismiss()
        // Lets the dismissal finish before a sheet with the same tag opens again.
        shadowOf(Looper.getMainLooper()).idle()

        val again = openLogin(activity)
        until { again.binding.rlLoginSuccess.visibility == View.VISIBLE }
        assertTrue(again.binding.tvLoginSuccess.text.toString().contains("surveyor1"))
    }

    @Test
    fun aLoginOnTheAdminsListOpensTheAdminSectionWhoseTitleAsksFirebaseForThePushToken() {
        val activity = start()
        logInAs(activity, "geodesist").dismiss()
        // Only a login on the admins list sets this flag.
        assertTrue(prefs().getBoolean("admin", false))

        val settings = fromTools<SettingsDialogFragment>(activity, "settings") { it.binding.settingsItem }
        until { settings.binding.adminSettings.adminLayout.visibility == View.VISIBLE }
        // FirebaseApp started from the app's google-services values; the token request ends at
        // Firebase Installations, which refuses the placeholder API key before any request.
        settings.binding.adminSettings.title.performClick()
        // The sheet is closed before the answer comes; the answer is still shown.
        settings.dismissNow()
        // The toast comes after the sheet is gone.
        until { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("API key"))
    }

    @Test
    fun theAdminGateRefusesALoginNotOnTheList() {
        // Show flags left from an earlier admin session do not bring the admin buttons back.
        prefs().edit().putBoolean("adminShowLoginCheck", true).putBoolean("adminShowOffline", true).commit()
        val activity = start()
        // Show flags alone do not bring the admin buttons back.
        assertEquals(View.GONE, activity.binding.mapControls.fab.visibility)
        assertEquals(View.GONE, activity.binding.mapControls.offlineView.visibility)

        logInAs(activity, "geodesist").dismiss()
        assertTrue(prefs().getBoolean("admin", false))
        // The stored admin logs in again; after logging out, surveyor1 (a caster account, but not
        // on the admins list) logs in without the flag.
        val sheet = openLogin(activity)
        until { sheet.binding.rlLoginSuccess.visibility == View.VISIBLE }
        sheet.binding.btnLogout.performClick()
        logIn(sheet, "surveyor1", accounts.getValue("surveyor1"))
        until { sheet.binding.rlLoginSuccess.visibility == View.VISIBLE }
        // Logging out and in as a non-admin clears the flag the earlier admin login set.
        assertFalse(prefs().getBoolean("admin", true))
        assertFalse(sheet.binding.tvLoginSuccess.text.toString().contains(sheet.getString(R.string.user_login_admin)))
        sheet.dismiss()

        val settings = fromTools<SettingsDialogFragment>(activity, "settings") { it.binding.settingsItem }
        // currentSettings throws until the settings are loaded, so success marks the sheet ready.
        until { runCatching { settings.currentSettings }.isSuccess }
        assertEquals(View.GONE, settings.binding.adminSettings.adminLayout.visibility)
    }

    @Test
    fun theTileSourceButtonBringsNoAdminBackAfterAFailedCheckOrALogout() {
        val activity = adminMap()

        // The stored admin is checked again while the caster cannot be reached: the check fails.
        val servers = System.getProperty(StandIns.SETTING)
        System.setProperty(StandIns.SETTING, "http://127.0.0.2:9")
        try {
            val sheet = openLogin(activity)
            until { sheet.getString(R.string.user_login_timeout) in messages(sheet.dialog!!.window!!.decorView) }
            sheet.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
            // Pressing the tile button after a failed check must not turn admin or the fab back
            // on.
            activity.binding.tileButton.performClick()
            assertFalse(prefs().getBoolean("admin", true))
            assertEquals(View.GONE, activity.binding.mapControls.fab.visibility)
        } finally {
            System.setProperty(StandIns.SETTING, servers)
        }

        // Checked again with the caster back, then logged out.
        val sheet = openLogin(activity)
        until { sheet.binding.rlLoginSuccess.visibility == View.VISIBLE }
        assertTrue(prefs().getBoolean("admin", false))
        sheet.binding.btnLogout.performClick()
        until { sheet.binding.rlLoginForm.visibility == View.VISIBLE }
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.tileButton.performClick()
        assertEquals(null, prefs().getString("login", null))
        assertFalse(prefs().getBoolean("admin", true))
        assertEquals(View.GONE, activity.binding.mapControls.fab.visibility)
        val again = fromTools<SettingsDialogFragment>(activity, "settings") { it.binding.settingsItem }
        until { runCatching { again.currentSettings }.isSuccess }
        assertEquals(View.GONE, again.binding.adminSettings.adminLayout.visibility)
    }

    /**
     * An admin's map: the admin logs in and turns the login-check button on in the settings' admin
     * section; the settings' close restarts the map, which then shows the button.
     */
    private fun adminMap(): MainActivity {
        val first = start()
        logInAs(first, "geodesist").dismiss()
        val settings = fromTools<SettingsDialogFragment>(first, "settings") { it.binding.settingsItem }
        until { settings.binding.adminSettings.adminLayout.visibility == View.VISIBLE }
        // Turns on the login-check button; closing the settings then restarts the map.
        settings.binding.adminSettings.authCheck.performClick()
        settings.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The map restarts, so the old activity reference is stale.
        until { controller.get() !== first }
        val activity = controller.get()
        until { activity.binding.mapControls.fab.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun adminLooksUpACustomerLoginAndKeepsTheSearches() {
        val activity = adminMap()

        activity.binding.mapControls.fab.performClick()
        until { (activity.supportFragmentManager.findFragmentByTag("list") as? AdminLoginDialogFragment)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("list") as AdminLoginDialogFragment
        with(sheet.binding) {
            loginInput.setText("surveyor1")
            loginButton.performClick()
            until { userNameText.text.toString() == "surveyor1" && infoLayout.visibility == View.VISIBLE }
            assertEquals("31.12.2027", tillText.text.toString())
            assertEquals("10.12.2026 08:15", lastText.text.toString())
            val till = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse("20271231")!!.time
            // Integer division truncates: 100.5 days left gives 100, and 99..100 is accepted, in
            // case the screen counted at a slightly different moment.
            val days = (till - System.currentTimeMillis()) / 86_400_000L
            assertTrue(daysLeftText.text.toString(), daysLeftText.text.toString().toLong() in days - 1..days)

            // A login the site does not know, searched from the keyboard.
            loginInput.setText("nobody")
            // The keyboard's search action runs the same lookup as the button.
            loginInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            until { userNameText.text.toString() == sheet.getString(R.string.admin_login_not_found, "nobody") }
            until { recyclerServers.adapter?.itemCount == 2 }
            // Searched logins are stored newest first.
            assertEquals("[nobody, surveyor1]", prefs().getString("adminSearchedLogins", null))

            cancelButton.performClick()
            until { recyclerServers.adapter?.itemCount == 0 }
            // Cancel clears the stored searches and leaves an empty list, not no value.
            assertEquals("[]", prefs().getString("adminSearchedLogins", null))
        }
    }
}
