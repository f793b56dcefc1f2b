/*
 * Holds a projection's parameters, read from XML or JSON under capitalised element names, and
 * renders them as a Russian-language text block in mapValues. Every value except type is kept as a
 * raw string and is formatted through ValueFormatter only when printed. The type code picks the
 * projection name and decides which optional lines appear.
 */
package com.cytaza.rtknet2.domain.models

import parameters.Parameter
import app.util.ValueFormatter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class ProjectParameter(
 @get:JacksonXmlProperty(localName = "Type") @JsonProperty("Type")
 val type: Int,
 @get:JacksonXmlProperty(localName = "CentralMeridian") @JsonProperty("CentralMeridian")
 val centralMeridian: String,
 @get:JacksonXmlProperty(localName = "Tx") @JsonProperty("Tx")
 val tx: String,
 @get:JacksonXmlProperty(localName = "Ty") @JsonProperty("Ty")
 val ty: String,
 @get:JacksonXmlProperty(localName = "TK") @JsonProperty("TK")
 val tk: String,
 @get:JacksonXmlProperty(localName = "ProjectionHeight") @JsonProperty("ProjectionHeight")
 val projectionHeight: String,
 @get:JacksonXmlProperty(localName = "ReferenceLatitude") @JsonProperty("ReferenceLatitude")
 val referenceLatitude: String,
 @get:JacksonXmlProperty(localName = "Parallel1") @JsonProperty("Parallel1")
 val parallel1: String,
 @get:JacksonXmlProperty(localName = "Parallel2") @JsonProperty("Parallel2")
 val parallel2: String,
 @get:JacksonXmlProperty(localName = "Azimuth") @JsonProperty("Azimuth")
 val azimuth: String,
 @get:JacksonXmlProperty(localName = "GridAngle") @JsonProperty("GridAngle")
 val gridAngle: String,
 @get:JacksonXmlProperty(localName = "South") @JsonProperty("South")
 val south: String
) : Parameter() {

    override fun mapValues(fileName: String): String {
        var values = ""
        values += "\nПараметры проекции:\n"
        // getValue throws NoSuchElementException for a type code missing from this map, so an
        // unknown code makes the whole call fail.
        values += "Проекция: " + mapOf(0 to "Gauss Kruger",
           228 to "UTM",
           229 to "UTM South Orientated",
           221 to "Transverse Mercator",
           222 to "Transverse Mercator South Orientated",
           161 to "Lambert Conic Conformal(1SP)",
           162 to "Lambert Conic Conformal(2SP)",
           215 to "Oblique Stereographic(Double)",
           9 to "Romania Stereographic 1970",
           8 to "Romania Stereographic 1930",
           112 to "Cassini Soldner",
           213 to "Oblique Mercator",
           191 to "Hotline Oblique Mercator",
           151 to "Krovak Oblique Conic Conformal"
        ).getValue(type) + "\n"
        // The central meridian and reference latitude go through toDegreesMinutesSeconds, while
        // the other values, including the parallels and azimuth below, go through formatNumber.
        values += "Центральный меридиан: " + ValueFormatter.toDegreesMinutesSeconds(centralMeridian) + "\n"
        values += "Сдвиг на север (м): " + ValueFormatter.formatNumber(tx) + "\n"
        values += "Сдвиг на восток (м): " + ValueFormatter.formatNumber(ty) + "\n"
        values += "Масштаб: " + ValueFormatter.formatNumber(tk) + "\n"
        values += "Высота проекции: " + ValueFormatter.formatNumber(projectionHeight) + "\n"
        values += "Начальная широта: " + ValueFormatter.toDegreesMinutesSeconds(referenceLatitude) + "\n"
        // 151 = Krovak, 162 = Lambert 2SP, 191 = Hotline Oblique Mercator
        if (type == 151
            || type == 162)
            values += "Первая параллель: " + ValueFormatter.formatNumber(parallel1) + "\n"
        // Only type 162 prints a second parallel. Type 151 prints the first parallel, azimuth and
        // grid angle but not this one. For example, type 162 yields the name line, the six common
        // lines and both parallels.
        if (type == 162)
            values += "Вторая параллель: " + ValueFormatter.formatNumber(parallel2) + "\n"
        if (type == 151
                || type == 191)
            values += "Азимут: " + ValueFormatter.formatNumber(azimuth) + "\n"
        if (type == 151)
            values += "Градусная сетка: " + ValueFormatter.formatNumber(gridAngle) + "\n"
        // The check compares the formatted string, so only a result of exactly "0" hides the line.
        // formatNumber is called a second time for the printed value.
        if(!ValueFormatter.formatNumber(south).equals("0"))
            values += "Юг: " + ValueFormatter.formatNumber(south) + "\n"
        return values
    }
}
