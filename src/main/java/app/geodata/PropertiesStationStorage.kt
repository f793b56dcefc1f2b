/*
 * Maps a JSON object of station properties onto camel-case Kotlin fields, with each field bound to
 * its snake-case or lowercase key through a Jackson annotation. Every field is nullable, so any
 * key may be absent or null in the input.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The fields ending in Ref hold integer ids or lists of ids. The epsgs field is typed Any?, so
 * Jackson keeps its value in whatever generic form it reads, such as a map, list or scalar. The
 * ordx and ordy fields hold doubles.
 */
data class PropertiesStationStorage(
    @JsonProperty("regions_ref") val regionsRef: List<Int>?,
    @JsonProperty("heightsystems_ref") val heightSystemsRef: List<Int>?,
    @JsonProperty("districts_ref") val districtsRef: List<Int>?,
    @JsonProperty("epsgs_ref") val epsgsRef: List<Int>?,
    @JsonProperty("isFFPDLocation") val isFFPDLocation: Boolean?,
    @JsonProperty("isselfcreate") val isSelfCreate: Boolean?,
    @JsonProperty("maingeographyfeature") val mainGeographyFeature: String?,
    @JsonProperty("index") val index: String?,
    @JsonProperty("mark") val mark: String?,
    @JsonProperty("class_ref") val classRef: Int?,
    @JsonProperty("signtype") val signType: String?,
    @JsonProperty("gngstationstatus_ref") val gngStationStatusRef: Int?,
    @JsonProperty("centertype") val centerType: String?,
    @JsonProperty("epsgs") val epsgs: Any?,
    @JsonProperty("surveyyear") val surveyYear: Int?,
    @JsonProperty("levelingtype") val levelingType: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("ordx") val ordx: Double?,
    @JsonProperty("ordy") val ordy: Double?,
    @JsonProperty("region") val region: String?
)
