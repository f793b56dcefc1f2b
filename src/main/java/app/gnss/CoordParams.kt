package app.gnss

import com.cytaza.rtknet2.domain.models.CoordOperationParamValue

/**
 * The EPSG conversion parameters in domain form; EpsgRepository.toCoordParams does the mapping.
 */
@Suppress("UNCHECKED_CAST")
fun List<*>?.toCoordParams(): List<CoordOperationParamValue>? =
    EpsgRepository.toCoordParams(this) as List<CoordOperationParamValue>?
