/*
 * Carries a year, month and day as strings, bound to the Limit_Year, Limit_Month and Limit_Day
 * elements.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Defaults allow construction without arguments; values stay plain text, never parsed or
 * range-checked.
 */
data class LimitDate(
    @get:JacksonXmlProperty(localName = "Limit_Year") @param:JsonProperty("Limit_Year")
    val year: String = "2012",
    @get:JacksonXmlProperty(localName = "Limit_Month") @param:JsonProperty("Limit_Month")
    val month: String = "1",
    @get:JacksonXmlProperty(localName = "Limit_Day") @param:JsonProperty("Limit_Day")
    val day: String = "1"
)
