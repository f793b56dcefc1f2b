package app.ui.point

import kotlinx.coroutines.Dispatchers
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
