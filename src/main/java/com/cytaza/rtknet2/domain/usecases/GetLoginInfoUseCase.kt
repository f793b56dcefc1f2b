package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.Login
import com.cytaza.rtknet2.domain.repositories.LoginSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetLoginInfoUseCase(private val repo: LoginSource) {

    /**
     * Example: server "Main" in 2025 gives userKey "main2020". The year comes from the device
     * clock.
     */
    suspend fun execute(login: String, server: String): Login? {
        // The password is the lowercase server name followed by the first two year digits written twice
        return repo.login(
            ggId = login, userKey = "${server.lowercase()}${
                SimpleDateFormat("yyyy", Locale.getDefault()).format(
                    Date(
                        System.currentTimeMillis()
                    )
                ).let { "${it.substring(0, 2)}${it.substring(0, 2)}".toInt() }
            }"
        )
    }
}
