package com.cytaza.rtknet2.domain.models

/**
 * The logins that the network's admins list names.
 */
data class Admins(val admins: List<String>)
