package display

/** The in-app messaging shared-preferences helper, as the copied test-device callback writes flags to it. */
interface BooleanPreferences {
    /**
     * Writes one flag under key, as the test-device callback records state.
     */
    fun setBoolean(key: String, value: Boolean)
}
