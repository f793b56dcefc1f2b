/*
 * Writes a SurvX directly as indented XML with Jackson's XmlMapper and puts an XML declaration in
 * front of it, because writeValueAsString by default emits only the root element. It returns null
 * on failure.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.SurvX
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper

class GetSurvXStringUseCase {

    fun execute(data: SurvX): String? {
        val xmlMapper = XmlMapper().apply {
            enable(SerializationFeature.INDENT_OUTPUT)
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
        val result = try {
            val xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
            // The result is the declaration, a newline and then the document. A serialization
            // failure returns null, never a partial string.
            xmlHeader + "\n" + xmlMapper.writeValueAsString(data)
        } catch (e: Exception) {
            null
        }
        return result
    }

}
