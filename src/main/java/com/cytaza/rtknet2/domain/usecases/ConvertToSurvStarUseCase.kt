/*
 * Turns a SurvX model into SurvStar XML via toSurvStar. The input is either text parsed with
 * Jackson's XmlMapper or an already built SurvX object. Both overloads write indented XML with a
 * fresh mapper per call.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.SurvX
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

class ConvertToSurvStarUseCase {
    fun execute(jsonData: String, name: String): String{
        val xmlMapper = XmlMapper()

        xmlMapper.enable(SerializationFeature.INDENT_OUTPUT)
        xmlMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // A SurvX file may leave out LimitDate or ITRF: the Kotlin module fills the declared
        // defaults instead of passing null.
        xmlMapper.registerKotlinModule()

        // Although the parameter is named jsonData, the text is read as XML, and unknown elements
        // are skipped rather than failing.
        val survX = xmlMapper.readValue(jsonData, SurvX::class.java)

        val survStar = survX.toSurvStar(name)

        return xmlMapper.writeValueAsString(survStar)
    }

    /**
     * This overload only serializes, so the Kotlin module is not registered here.
     */
    fun execute(survx: SurvX, name: String): String{
        val xmlMapper = XmlMapper()

        xmlMapper.enable(SerializationFeature.INDENT_OUTPUT)
        xmlMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

        return xmlMapper.writeValueAsString(survx.toSurvStar(name))
    }
}
