package app.measurement

import kotlinx.coroutines.CoroutineScope

/** The ads-services library's internal web-source registration block, as the copied MeasurementClient runs it as a coroutine scope; it holds the client and does nothing. */
class WebSourcesRegistration(@JvmField val client: MeasurementClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
