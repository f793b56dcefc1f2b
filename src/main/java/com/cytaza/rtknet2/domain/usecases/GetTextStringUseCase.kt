package com.cytaza.rtknet2.domain.usecases

import parameters.Parameter
import com.cytaza.rtknet2.domain.models.SurvX

class GetTextStringUseCase {

    /**
     * Any exception from one item makes the whole result null.
     */
    fun execute(data: SurvX, name: String): String? {
        val result = try {
            data.asList().joinToString("") { it.toHumanReadable(name) }
        } catch (e: Exception) {
            null
        }
        return result
    }

    companion object {
        /** One parameter block of the readable text, as the joinToString above builds it. */
        @JvmStatic
        fun toReadableText(name: String, parameter: Parameter): String = parameter.toHumanReadable(name)
    }
}
