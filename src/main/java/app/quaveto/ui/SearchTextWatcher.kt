/*
 * Forwards edits of a search field to the view model of one of four dialogs, chosen by screenType.
 * Type 0 sets filteredQuaveto from the already loaded geoidFiles. Type 1, type 2 and every other
 * value cancel the running search job and launch a new one on Dispatchers.IO, so an earlier search
 * is cancelled before the next one starts.
 */
package app.quaveto.ui

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.viewModelScope

import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.domain.models.GeoidFile
import com.cytaza.rtknet2.quaveto.ui.QuavetoDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsListDialogFragment
import com.cytaza.rtknet2.presentation.ui.search.SearchDialogFragment

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTextWatcher(
    val fragment: BaseFullScreenFragment<*>,
    val screenType: Int
    ): TextWatcher {

    /**
     * Only the final text matters, so the two earlier TextWatcher callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // screenType tells which dialog's search this watcher feeds.
    override fun afterTextChanged(editable: Editable?) {
        when (screenType){
            0 -> {
                if (editable != null) {
                    with ((fragment as QuavetoDialogFragment).viewModel) {
                        val query = editable.toString()
                        // Matching is case-insensitive under Locale.ROOT, so it does not depend on
                        // the device language. An empty query matches every file, and a null list
                        // yields an empty result.
                        val geoidFile = geoidFiles.value?.filter { f ->
                            f.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                        }?: emptyList()
                        filteredQuaveto.value = geoidFile
                    }
                }
            }
            2 -> {
                val query = editable?.toString()
                if (query != null){
                    with((fragment as CrsListDialogFragment).viewModel){
                        // The previous search is cancelled before a new one starts, as for the
                        // coordinate search below.
                        searchJob?.cancel()
                        // The new job is stored so the next keystroke can cancel it, and the
                        // search itself runs off the main thread.
                        searchJob = viewModelScope.launch(Dispatchers.IO) {
                            searchCrs(query)
                        }
                    }
                }
            }
            1 -> {
                if (editable != null) {
                    with((fragment as CoordinateSearchDialogFragment).viewModel){
                        val query = editable.toString()
                        searchJob?.cancel()
                        searchJob = viewModelScope
                            .launch(Dispatchers.IO) {
                            searchCoordinates(query)
                        }
                    }
                }
            }
            else -> {
                // Every screenType other than 0, 1 and 2 is treated as the place search, so the
                // fragment must be a SearchDialogFragment or the cast throws.
                if (editable != null) {
                    with((fragment as SearchDialogFragment).viewModel) {
                        val query = editable.toString()
                        searchJob?.cancel()
                        searchJob = viewModelScope
                            .launch(Dispatchers.IO) {
                                searchPlaces(query)
                            }
                    }
                }
            }
        }
    }
}
