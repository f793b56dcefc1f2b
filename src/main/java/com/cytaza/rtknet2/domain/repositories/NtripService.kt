package com.cytaza.rtknet2.domain.repositories

/**
 * One request to the NTRIP caster: the reply's text, or "timeout" when nothing usable came back.
 */
interface NtripService {
    /**
     * This is not a suspend function, so call it off the main thread. requestTimeOutMs is in
     * milliseconds.
     */
    fun requestNtripData(port: Int, requestTimeOutMs: Int, userId: String, key: String, mount: String): String
}
