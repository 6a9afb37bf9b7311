// Stand-in for Tink's renamed key parser (c_2), serialization type (t) and proto serialization (r).
package com.google.crypto.tink.internal

import com.google.crypto.tink.Key
import com.google.protobuf.ByteString
import java.security.GeneralSecurityException

class c_2 {
    interface a_2<SerializationT> {
        @Throws(GeneralSecurityException::class)
        fun b(serialization: SerializationT): Key
    }
}

interface t

class r(@JvmField val a: String, @JvmField val c: ByteString, @JvmField val e: String, @JvmField val f: Int?) : t
