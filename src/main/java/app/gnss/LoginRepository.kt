/*
 * Logs a user in against a catalogue service using basic credentials, and refreshes locally stored
 * news. Both calls rethrow coroutine cancellation, but any other failure is printed and treated
 * like an empty answer.
 */
package app.gnss

import app.geodata.LoginDataStorage
import com.cytaza.rtknet2.data.storage.retrofit.CatalogService
import com.cytaza.rtknet2.domain.repositories.LoginSource
import app.ggs.ui.NewsStore
import com.cytaza.rtknet2.domain.models.Login
import okhttp3.Credentials
import kotlin.coroutines.cancellation.CancellationException

class LoginRepository(
    val newsStore: NewsStore,
    private val api: CatalogService
) : LoginSource {

    /**
     * Returns null when the service answers with no data or the request fails, and otherwise
     * copies the five returned fields into a Login.
     */
    override suspend fun login(ggId: String, userKey: String): Login? {
        // Only the id is trimmed, so the key is sent exactly as given.
        val id = ggId.trim()
        val pass = userKey
        var login: Login? = null;

        // The credential always uses the fixed user name shown, with the caller's key as the
        // password.
        val authKey = Credentials.basic("admin", pass)
        try {
            val catalogData: LoginDataStorage? = api.getLogin(id, authKey)
            if (catalogData != null) {
                val loginData = catalogData
                login = Login(
                    loginData.userName,
                    loginData.userTill,
                    loginData.userLast,
                    loginData.userTime,
                    loginData.userConcurrent
                )
            }
        } catch (err: CancellationException) {
            // A cancelled call stays cancelled; only failed calls give no login.
            throw err
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return login
    }

    override suspend fun refreshNews() {
        val catalogData = try {
            // Requests news with the argument 15.
            api.getNews(15)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            err.printStackTrace()
            null
        }

        // A failed or empty fetch leaves the stored news as it was, so replaceAll only runs when
        // there are new items to store.
        if (catalogData != null && catalogData.isNotEmpty()) {
            newsStore.database.newsDao().replaceAll(catalogData)
        }
    }


}
