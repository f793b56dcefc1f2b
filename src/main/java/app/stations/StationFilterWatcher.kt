/*
 * Filters the dialog's station list as the user types, then passes the result to the dialog's
 * empty-state check and adapter setup.
 */
package app.stations

import com.cytaza.rtknet2.databinding.ListDialogBinding
import android.text.Editable
import android.text.TextWatcher
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment

class StationFilterWatcher(
    val binding: ListDialogBinding,
    val stations: List<BaseStations>,
    val dialog: ListDialogFragment
) : TextWatcher {
    /**
     * Only the finished text is used, so these two hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()
        // Only show this view while the query is empty
        if (query.isNullOrEmpty()) {
            binding.b.visibility = android.view.View.VISIBLE
        } else {
            binding.b.visibility = android.view.View.GONE
        }
        // A null or empty query returns the full list unfiltered, so clearing the field brings
        // back every station.
        val filteredList = if (query.isNullOrEmpty()) {
            stations
        } else {
            dialog.viewModel.searchStations(stations, query)
        }
        dialog.showEmptyState(filteredList, ListFilter.Searched)
        dialog.setupAdapter(filteredList)
    }
}
