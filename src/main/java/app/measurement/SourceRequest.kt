package app.measurement

/**
 * The ads-services library's source registration request (not in the 1.0.0-beta05 served here), as the
 * copied MeasurementClient and MeasurementManagerFacade name it; they only pass it on.
 */
class SourceRequest
