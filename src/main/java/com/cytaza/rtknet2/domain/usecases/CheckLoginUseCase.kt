/*
 * Checks NTRIP login details by requesting data from the service, retrying on timeouts, and maps
 * the raw server text to a ServerResponse.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.NtripService

import com.cytaza.rtknet2.domain.models.ServerResponse

class CheckLoginUseCase(private val ntripRepo: NtripService) {

    /**
     * Markers are checked in order, so a reply holding several of them gets the first match. Here
     * "timeout" matches as a substring.
     */
    private fun responseToReadable(response: String): ServerResponse {
        return when {
            "ERROR - Bad Password" in response -> ServerResponse.WRONG_PASSWORD
            "ERROR - Bad User" in response -> ServerResponse.WRONG_LOGIN
            "ERROR - Enter user and password" in response -> ServerResponse.NO_DATA
            "timeout" in response -> ServerResponse.TIMEOUT
            else -> ServerResponse.UNKNOWN_ERROR
        }
    }

    fun execute(login: String, password: String): ServerResponse {
        var response = ntripRepo.requestNtripData(6030, 3000, login, password, "[RTCM3X-MSM]")
        var count = 0
        // Retry up to three more times while the server times out
        while (response.equals("timeout") && count < 3) {
            response = ntripRepo.requestNtripData(6030, 3000, login, password, "[RTCM3X-MSM]")
            count++
        }
        // A license-expiry error is reported as OK, like the two 200 replies.
        return if ("ICY 200 OK" in response || "SOURCETABLE 200 OK" in response || "ERROR - License expires" in response) {
            ServerResponse.OK
        } else responseToReadable(response)
    }
}
