/*
 * Converts a SurvX into its star form for the given name through toSurvStar, then writes that form
 * as indented XML with Jackson's XmlMapper. It returns null if either step throws.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.SurvX
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper

class GetSurvStarStringUseCase {

    fun execute(data: SurvX, name: String): String? {
        val xmlMapper = XmlMapper().apply {
            enable(SerializationFeature.INDENT_OUTPUT)
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
        // A new mapper is built on every call, and toSurvStar runs inside the try, so failures
        // there also end in null.
        val result = try {
            xmlMapper.writeValueAsString(data.toSurvStar(name))
        } catch (e: Exception) {
            null
        }
        return result
    }

}
