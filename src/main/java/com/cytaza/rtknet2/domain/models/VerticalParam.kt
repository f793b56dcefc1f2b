/*
 * Holds three a-coefficients plus north and east slopes as Doubles.
 */
package com.cytaza.rtknet2.domain.models

data class VerticalParam(
    val a0: Double, val a1: Double, val a2: Double, val northSlope: Double, val eastSlope: Double
)
