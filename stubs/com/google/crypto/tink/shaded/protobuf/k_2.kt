// Stand-in for Tink's shaded protobuf extension registry and parse error.
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException

class k_2 private constructor() {
    companion object {
        private val empty = k_2()

        @JvmStatic
        fun a() = empty
    }
}

class InvalidProtocolBufferException(message: String?) : IOException(message)
