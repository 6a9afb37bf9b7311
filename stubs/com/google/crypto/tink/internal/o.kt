// Stand-in for Tink's renamed primitive constructor.
package com.google.crypto.tink.internal

import com.google.crypto.tink.Key
import java.security.GeneralSecurityException

class o {
    interface a_2<KeyT : Key, PrimitiveT> {
        @Throws(GeneralSecurityException::class)
        fun h(key: KeyT): PrimitiveT
    }
}
