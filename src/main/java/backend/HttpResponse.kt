package backend

import java.net.URL

/** The CCT backend's upload response, as the copied upload builds it. */
class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
