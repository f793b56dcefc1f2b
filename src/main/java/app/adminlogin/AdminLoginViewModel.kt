/*
 * Holds the admin login screen's state as LiveData: the login info fetched for a login name, and
 * the list of searched logins kept in settings. Both loads run on the IO dispatcher and publish
 * with postValue, so observers receive results on the main thread. The search history is seeded
 * from settings at construction, and searchLogins rewrites the stored history before reading it
 * back.
 */
package app.adminlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cytaza.rtknet2.domain.models.Login
import com.cytaza.rtknet2.domain.usecases.GetLoginInfoUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdminLoginViewModel(
    loginInfoUseCase: GetLoginInfoUseCase,
    settingsUseCase: GetSettingsUseCase,
    ssuc: SaveSettingsUseCase,
) : ViewModel() {

    private val getLoginInfoUseCase: GetLoginInfoUseCase = loginInfoUseCase

    /** Read and written by the history coroutines (SaveSearchedLoginCoroutine, ClearSearchHistoryCoroutine). */
    @JvmField
    internal val getSettingsUseCase: GetSettingsUseCase = settingsUseCase

    @JvmField
    internal val saveSettingsUseCase: SaveSettingsUseCase = ssuc

    private val mutableLogin: MutableLiveData<Login?> = MutableLiveData()
    val login: LiveData<Login?> = mutableLogin

    /**
     * Settings are read synchronously while the view model is built, so the first observer sees
     * the stored history without waiting for a coroutine.
     */
    @JvmField
    internal val mutableSearchedLogins: MutableLiveData<List<String>> = MutableLiveData(
        getSettingsUseCase.execute().adminSearchedLogins
    )
    val searchedLogins: LiveData<List<String>> = mutableSearchedLogins

    fun loadLoginInfo(login: String) {
        val workerName = "RTKNet"
        viewModelScope.launch(Dispatchers.IO) {
            // A null result is posted too, so observers of login must handle a missing login.
            val loginInfo: Login? = getLoginInfoUseCase.execute(login, workerName)
            mutableLogin.postValue(loginInfo)
        }
    }

    fun searchLogins(login: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The searched login goes to the front of the stored history first, so the list read
            // below already holds it.
            SaveSearchedLoginCoroutine(this@AdminLoginViewModel, login, null).invokeSuspend(Unit)
            val list =
            getSettingsUseCase.execute().adminSearchedLogins
            // postValue keeps only the latest value if several posts land before the main thread
            // runs, so rapid searches may deliver just the last list.
            mutableSearchedLogins.postValue(list)
        }
    }
}
