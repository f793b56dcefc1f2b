package display

/** The in-app messaging test-device helper, as the copied callback reads and updates its state. */
class TestDeviceTracker(val preferences: BooleanPreferences) {
    /**
     * Plain mutable state, read and updated by the callback, which writes flags through
     * preferences.
     */
    var testDevice = false
    var freshInstall = false
    var launchCount = 0
}
