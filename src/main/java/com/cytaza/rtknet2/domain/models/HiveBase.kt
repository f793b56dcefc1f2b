/*
 * Pairs two nullable string values, rtknet and hive, without defaults.
 */
package com.cytaza.rtknet2.domain.models

data class HiveBase(
    val rtknet: String?,
    val hive: String?
)
