package app.stations

/**
 * What the base-station list shows: every station, the favourites, the offline ones (admin), or
 * the result of a search.
 */
enum class ListFilter {
    Regular, Favourites, Offline, Searched
}
