/*
 * Reads quaveto.json from the app assets and deserializes it with Jackson into a Quaveto,
 * returning null if the asset can't be opened or the JSON can't be parsed.
 */
package com.cytaza.rtknet2.domain.usecases

import android.app.Application
import com.cytaza.rtknet2.domain.models.Quaveto
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.BufferedReader
import java.io.InputStreamReader

class GetQuavetoUseCase(private val application: Application) {
    fun execute(): Quaveto? {
        var models: Quaveto? = null

        try {
            // The whole file is read into a string as UTF-8; use closes the reader, and with it
            // the stream, once reading ends.
            val inputStream = application
                .assets
                .open("quaveto.json")
            // Unknown JSON properties are ignored instead of failing, so extra fields in the asset
            // don't stop parsing.
            models = ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
                .readValue(
                    BufferedReader(
                        InputStreamReader(
                            inputStream,
                            Charsets.UTF_8
                        )
                    ).use { it.readText() },
                    Quaveto::class.java
                )
        } catch (e: Exception) {
            // Errors are only printed, leaving models null.
            e.printStackTrace()
        }
        return models
    }
}
