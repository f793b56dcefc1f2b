package app.ui.point

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadPoints(viewModel: PointListViewModel, query: String) {
    viewModel.getLocalizationPoints.execute(query).forEach { point ->
        viewModel.saveUserPoint.execute(point.name, point)
    }
    // Only publishing switches to Main; the saves run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        viewModel.mutablePoints.value = viewModel.getUserPoints.execute()
    }
}

/** Imports the points of a .loc (XML) or .cot file's text on IO, then shows the new list. */
fun PointListViewModel.importPoints(text: String) {
    viewModelScope.launch(Dispatchers.IO) { loadPoints(this@importPoints, text) }
}
