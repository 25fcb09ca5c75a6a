/*
 * Decides whether the app's package is signed by a certificate whose issuer name contains a fixed
 * marker string; GameConfigurationChecks uses it as its default SignatureVerifier.
 */
package com.netflix.mediaclient.util

import android.content.pm.PackageInfo
import com.netflix.mediaclient.Log
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

/**
 * Default verifier that inspects certificate issuers to detect builds signed by the publisher.
 */
class CertificateSignatureVerifier : GameConfigurationChecks.SignatureVerifier {
    private val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    override fun verify(packageInfo: PackageInfo): Boolean {
        // A null signingInfo gives an empty loop and so false; the first signer whose issuer
        // matches ends the search with true.
        for (signature in packageInfo.signingInfo?.apkContentsSigners ?: emptyArray()) {
            val inputStream: InputStream = ByteArrayInputStream(signature.toByteArray())
            val cert: Certificate = certificateFactory.generateCertificate(inputStream)
            val issuerName = (cert as X509Certificate).issuerDN.name
            Log.debug("nf_GameConfigurationChecks", "Certificate Issuer Name: $issuerName")
            // Lowercasing with Locale.ROOT makes the match ignore the issuer's letter case and the
            // device locale.
            val normalizedIssuer = issuerName!!.lowercase(Locale.ROOT)
            if (normalizedIssuer.contains("examplestream")) {
                return true
            }
        }
        return false
    }
}
