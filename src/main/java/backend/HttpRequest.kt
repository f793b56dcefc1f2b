package backend

import java.net.URL

/** The CCT backend's upload request, as the copied upload reads it. */
class HttpRequest(val url: URL, val body: Any?, val apiKey: String?)
