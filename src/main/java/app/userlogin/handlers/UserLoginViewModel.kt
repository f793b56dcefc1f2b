package app.userlogin.handlers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intents.IntentLauncher
import com.cytaza.rtknet2.domain.models.ServerResponse
import com.cytaza.rtknet2.domain.usecases.CheckLoginUseCase
import com.cytaza.rtknet2.domain.usecases.GetAdminsUseCase
import com.cytaza.rtknet2.domain.usecases.GetLoginInfoUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The outcome of one login attempt, as the login sheet shows it. till is the subscription end
 * ("yyyyMMdd") when the login server knows the login, else null.
 */
data class LoginEvent(
    val login: String,
    val result: ServerResponse,
    val admin: Boolean,
    val till: String?,
)

/**
 * User login: the login and password are checked by the NTRIP caster (CheckLoginUseCase); only
 * its OK counts as logged in. The login is then stored in the settings, and the admin flag is set
 * from the server's admins list: true only if the login is on it, false in every other case
 * (another login, a failed check, an unreachable list). Nothing else sets the flag.
 *
 * The password is kept in the app's private "user_login" preferences so that a stored login logs
 * in again (loginUser) the next time the sheet opens.
 */
class UserLoginViewModel(
    private val checkLoginUseCase: CheckLoginUseCase,
    private val loginInfoUseCase: GetLoginInfoUseCase,
    private val settingsUseCase: GetSettingsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val getAdminsUseCase: GetAdminsUseCase,
    private val intentLauncher: IntentLauncher,
) : ViewModel() {

    /**
     * The preferences file is opened lazily, on the first password read or write, and not when the
     * model is built.
     */
    private val credentials by lazy {
        intentLauncher.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The field is seeded synchronously from the saved settings, so the sheet sees the stored
     * login the first time it observes.
     */
    private val mutableUserEmail = MutableLiveData<String?>(settingsUseCase.execute().login)

    /** The stored login; null or empty when nobody is logged in. */
    val userEmail: LiveData<String?> = mutableUserEmail

    private val mutableCommandEvent = MutableLiveData<LoginEvent>()

    /** One value per finished login attempt. */
    val commandEvent: LiveData<LoginEvent> = mutableCommandEvent

    /** The password typed in the form; the sheet sets it before submitLogin. */
    var password: String = ""

    /** Checks the typed login with the typed password. */
    fun submitLogin(email: String) = check(email.trim(), password)

    /** Logs the stored login in again with its stored password. */
    fun loginUser() {
        // With no stored login there is nothing to retry. A missing stored password is tried as an
        // empty text.
        val login = mutableUserEmail.value ?: return
        check(login, credentials.getString(KEY_PASSWORD, null) ?: "")
    }

    /** Forgets the stored login and password and drops the admin flag. */
    fun logout() {
        // Settings and preferences are written off the main thread. postValue delivers the null to
        // observers on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val settings = settingsUseCase.execute()
            settings.login = null
            settings.admin = false
            saveSettingsUseCase.execute(settings)
            credentials.edit().remove(KEY_PASSWORD).apply()
            // This is posted last, so the sheet's reload only runs once the cleared login is
            // saved.
            mutableUserEmail.postValue(null)
        }
    }

    private fun check(login: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every result, failures included, saves the settings and posts an event.
            val result = checkLoginUseCase.execute(login, password)
            val settings = settingsUseCase.execute()
            var admin = false
            var till: String? = null
            if (result == ServerResponse.OK) {
                // The admins list and the login info are requested only after OK, so a failed
                // check makes no further requests.
                admin = isAdmin(login)
                // A failing info request leaves till null and does not undo the login.
                till = try {
                    loginInfoUseCase.execute(login, WORKER_NAME)?.userTill
                } catch (e: Exception) {
                    null
                }
                settings.login = login
                // The password is saved only after OK, so a failed attempt keeps the previous
                // password.
                credentials.edit().putString(KEY_PASSWORD, password).apply()
            }
            // The flag follows the last login attempt only: a failed check never keeps it.
            settings.admin = admin
            saveSettingsUseCase.execute(settings)
            // userEmail changes only on OK. After a failed attempt the previously stored login
            // stays.
            if (result == ServerResponse.OK) mutableUserEmail.postValue(login)
            // This is posted after the save, so the sheet's reloadSettings reads the new login and
            // admin flag.
            mutableCommandEvent.postValue(LoginEvent(login, result, admin, till))
        }
    }

    /** True only if the admins list could be read and holds exactly this login. */
    private suspend fun isAdmin(login: String): Boolean = try {
        // List entries are trimmed but the login is compared as given, and case matters. "Bob"
        // does not match " bob".
        getAdminsUseCase.execute().any { it.trim() == login }
    } catch (e: Exception) {
        false
    }

    private companion object {
        const val PREFS_NAME = "user_login"
        const val KEY_PASSWORD = "password"
        const val WORKER_NAME = "RTKNet"
    }
}
