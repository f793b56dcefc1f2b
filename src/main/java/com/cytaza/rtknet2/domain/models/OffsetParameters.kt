/*
 * Holds three Double offsets, deltaN, deltaE and deltaH, as one immutable value.
 */
package com.cytaza.rtknet2.domain.models

data class OffsetParameters(val deltaN: Double, val deltaE: Double, val deltaH: Double)
