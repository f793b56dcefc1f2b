package app.map

/**
 * What the map screen's status line and snackbars report about the last load (MainViewModel
 * messageLive, observed by MainStateObserver 4). NoMessage means "nothing to show".
 */
enum class LoadState {
    NoMessage,
    NewLoaded,
    LoadedOffline,
    Loading,
    StationsLoading,
    StationsLoaded,
    /**
     * Posted by initialLoad when loading the stations throws.
     */
    StationsNotLoaded,
    OfficesLoading,
    OfficesLoaded,
    GgsEmpty,
    GgsLoaded,
    FavoriteUpdates,
}
