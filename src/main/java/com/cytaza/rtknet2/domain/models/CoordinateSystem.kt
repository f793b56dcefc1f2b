/*
 * Immutable record of six string fields describing one coordinate system.
 */
package com.cytaza.rtknet2.domain.models

data class CoordinateSystem(
    val msk: String,
    val zone: String,
    val name: String,
    val survx: String,
    val survstar: String,
    val text: String
)
