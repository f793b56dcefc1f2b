package n0

import android.adservices.measurement.MeasurementManager
import app.measurement.MeasurementClient

/** The ads-services library's internal concrete measurement client, as the copied MeasurementModuleDefinition builds it. */
class b_2(manager: MeasurementManager) : MeasurementClient(manager)
