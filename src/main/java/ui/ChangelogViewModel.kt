package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.changelog.Changelog

/** Holds the "what's new" entries the changelog sheet submits, newest first. */
class ChangelogViewModel : ViewModel() {
    private val _changelogs = MutableLiveData<List<Changelog>>()
    val changelogs: LiveData<List<Changelog>> = _changelogs

    fun submitList(list: List<Changelog>) {
        // Uses setValue, so it must be called on the main thread. The new list replaces the old
        // one.
        _changelogs.value = list
    }
}
