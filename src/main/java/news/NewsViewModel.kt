package news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The news kept in Room, read on IO when the news sheet opens, then read again after a refresh from
 * the news server (a sheet opened by a link at start may come before the map's own refresh).
 */
class NewsViewModel(
    private val getNewsUseCase: GetNewsUseCase,
    private val updateNewsUseCase: UpdateNewsUseCase? = null
) : ViewModel() {
    private val _news = MutableLiveData<List<News>>()
    val news: LiveData<List<News>> = _news

    init {
        // Runs on IO because the use cases touch Room and the network. This is also why postValue
        // is used instead of setting value.
        viewModelScope.launch(Dispatchers.IO) {
            // Stored news appear at once, before any wait for the network.
            _news.postValue(getNewsUseCase.execute())
            // Without a connection, or while the map's own refresh rewrites the table, the news
            // already read stay on screen.
            runCatching { updateNewsUseCase?.execute() }
            // An empty reread keeps the earlier list instead of blanking the sheet.
            getNewsUseCase.execute().takeIf { it.isNotEmpty() }?.let { _news.postValue(it) }
        }
    }
}
