package tracking

import androidx.lifecycle.ViewModel

/**
 * A view model without dependencies that Koin builds from ServiceDefinition 26; no screen asks
 * for it yet, so it holds no state.
 */
class Tracker : ViewModel()
