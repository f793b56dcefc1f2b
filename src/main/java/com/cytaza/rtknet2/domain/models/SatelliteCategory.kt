/*
 * Enumerates satellite constellations, each carrying a fixed integer id.
 */
package com.cytaza.rtknet2.domain.models

enum class SatelliteCategory(val id: Int) {
    /**
     * The ids are neither contiguous nor in declaration order, so look values up by id rather than
     * ordinal.
     */
    GALILEO(22), IRNSS(46), GLONASS(21), QZSS(47), BEIDOU(35), GPS(20)
}
