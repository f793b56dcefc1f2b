package com.cytaza.rtknet2.domain.usecases

import parameters.Parameter
import com.cytaza.rtknet2.domain.models.SurvX
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

class ConvertToTextUseCase {
    /**
     * Parses the XML and joins each part's readable text with no separator, so parts whose text is
     * empty vanish.
     */
    fun execute(jsonData: String, name: String): String{
        val xmlMapper = XmlMapper()

        xmlMapper.enable(SerializationFeature.INDENT_OUTPUT)
        xmlMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // A SurvX file may leave out LimitDate or ITRF: the Kotlin module fills the declared
        // defaults instead of passing null.
        xmlMapper.registerKotlinModule()

        val survX = xmlMapper.readValue(jsonData, SurvX::class.java)

        val readable = survX.asList().joinToString("") { it.toHumanReadable(name) }

        return readable
    }

    companion object {
        /** One parameter block of the readable text, as the joinToString above builds it. */
        @JvmStatic
        fun mapToReadable(name: String, parameter: Parameter): String = parameter.toHumanReadable(name)
    }
}
