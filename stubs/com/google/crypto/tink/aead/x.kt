// Stand-in for Tink's renamed XChaCha20-Poly1305 key (x) and its variant (a0).
package com.google.crypto.tink.aead

import com.google.android.gms.measurement.internal.y9
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import java.security.GeneralSecurityException

enum class a0 {
    TINK, CRUNCHY, NO_PREFIX;

    companion object {
        @JvmStatic
        fun a(outputPrefix: String): a0 = when (outputPrefix) {
            "TINK" -> TINK
            "CRUNCHY", "LEGACY" -> CRUNCHY
            "RAW" -> NO_PREFIX
            else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: $outputPrefix")
        }
    }
}

/**
 * Exposes no output prefix derived from the id, unlike Tink's key.
 */
class x private constructor(val variant: a0, val key: y9, private val idRequirement: Int?) : Key() {
    override fun getParameters(): Parameters = object : Parameters() {
        override fun hasIdRequirement() = variant != a0.NO_PREFIX
    }

    override fun getIdRequirementOrNull() = idRequirement

    override fun equalsKey(other: Key) = other is x && other.variant == variant && other.key.secret.toByteArray().contentEquals(key.secret.toByteArray()) && other.idRequirement == idRequirement

    companion object {
        @JvmStatic
        fun a(variant: a0, key: y9, idRequirement: Int?): x {
            if (key.secret.size() != 32) throw GeneralSecurityException("XChaCha20Poly1305 key must be 32 bytes")
            if ((variant != a0.NO_PREFIX) != (idRequirement != null)) throw GeneralSecurityException("Key id must be given exactly for prefixed variants")
            return x(variant, key, idRequirement)
        }
    }
}
