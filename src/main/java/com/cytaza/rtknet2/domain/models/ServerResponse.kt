/*
 * Lists the outcomes a server call can report: success or one specific failure kind.
 */
package com.cytaza.rtknet2.domain.models

enum class ServerResponse {
    OK, WRONG_PASSWORD, WRONG_LOGIN, NO_DATA, TIMEOUT, UNKNOWN_ERROR
}
