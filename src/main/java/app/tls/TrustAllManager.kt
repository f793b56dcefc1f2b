/*
 * Checks client and server certificate chains by handing each call to the platform's default X509
 * trust manager, which is built lazily on first use.
 */
package app.tls

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Менеджер доверия: проверяет сертификаты через системный менеджер доверия.
 */
class TrustAllManager : X509TrustManager {

    /**
     * A null KeyStore makes the factory load the platform's default trust store. first() throws
     * NoSuchElementException if the factory yields no X509 manager.
     */
    private val systemTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    /**
     * A chain the default manager rejects throws CertificateException from here.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers
}
