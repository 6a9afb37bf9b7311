// Stand-in for Tink's renamed HMAC primitive: computes and checks HMAC-SHA256 tags with a key.
package com.google.crypto.tink.mac.internal

import com.google.crypto.tink.mac.g_2
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class b_2(private val key: g_2) {
    /**
     * Always untruncated HMAC-SHA256 with no prefix, while Tink follows the key's parameters.
     */
    fun computeMac(data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.keyBytes, "HmacSHA256")) }.doFinal(data)

    @Throws(GeneralSecurityException::class)
    fun verifyMac(mac: ByteArray, data: ByteArray) {
        if (!MessageDigest.isEqual(mac, computeMac(data))) throw GeneralSecurityException("invalid MAC")
    }
}
