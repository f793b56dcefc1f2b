package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.SurvX
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper

class ConvertToTextUseCase {
    /**
     * Parses the XML and joins each part's readable text with no separator, so parts whose text is
     * empty vanish.
     */
    fun execute(jsonData: String, name: String): String{
        val xmlMapper = XmlMapper()

        xmlMapper.enable(SerializationFeature.INDENT_OUTPUT)
        xmlMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

        val survX = xmlMapper.readValue(jsonData, SurvX::class.java)

        val readable = survX.asList().joinToString("") { it.toHumanReadable(name) }

        return readable
    }
}
