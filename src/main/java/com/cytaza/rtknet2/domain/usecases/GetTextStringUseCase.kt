package com.cytaza.rtknet2.domain.usecases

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

}
