package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.Login

/**
 * The network's site: the subscription of a login, and the news kept in the local database.
 */
interface LoginSource {
    /**
     * Null when no Login could be had for this ggId and userKey pair.
     */
    suspend fun login(ggId: String, userKey: String): Login?

    suspend fun refreshNews()
}
