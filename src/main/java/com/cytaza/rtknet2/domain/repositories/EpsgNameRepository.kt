package com.cytaza.rtknet2.domain.repositories

/**
 * Names of coordinate reference systems by EPSG code, from the list bundled with the app; null
 * when the code is not in it.
 */
interface EpsgNameRepository {
    /**
     * An unknown code gives null, not an exception, so callers choose their own label.
     */
    fun getEpsgName(code: Int): String?
}
