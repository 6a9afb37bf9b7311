// Stand-in for Tink's renamed HMAC key: its secret bytes, with no key id.
package com.google.crypto.tink.mac

import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters

class g_2(val keyBytes: ByteArray) : Key() {
    override fun getParameters(): Parameters = object : Parameters() {
        // Always false, while Tink's prefixed HMAC keys need an id.
        override fun hasIdRequirement() = false
    }

    override fun getIdRequirementOrNull(): Int? = null

    override fun equalsKey(other: Key) = other is g_2 && other.keyBytes.contentEquals(keyBytes)
}
