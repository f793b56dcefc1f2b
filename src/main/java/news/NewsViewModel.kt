package news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The news kept in Room, read on IO when the news sheet opens. */
class NewsViewModel(private val getNewsUseCase: GetNewsUseCase) : ViewModel() {
    private val _news = MutableLiveData<List<News>>()
    val news: LiveData<List<News>> = _news

    init {
        viewModelScope.launch(Dispatchers.IO) { _news.postValue(getNewsUseCase.execute()) }
    }
}
