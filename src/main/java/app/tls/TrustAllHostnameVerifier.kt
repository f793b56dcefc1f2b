package app.tls

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Goes with TrustAllManager on the GGS client: like it, it leaves the decision to the platform,
 * here its default hostname check.
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    /**
     * The default verifier is read on every call, so a later setDefaultHostnameVerifier changes
     * these answers as well.
     */
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
