// Stand-in for Tink's renamed XChaCha20-Poly1305 key proto.
package com.google.crypto.tink.proto

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.k_2
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream

class g1 private constructor(private val version: Int, private val keyValue: ByteString) {
    fun J() = version

    fun I() = keyValue

    companion object {
        @JvmStatic
        fun L(registry: k_2, bytes: ByteString): g1 = try {
            val input = CodedInputStream.newInstance(bytes.toByteArray())
            var version = 0
            var keyValue = ByteString.EMPTY
            // Fields other than 1 and 3 are dropped here, unlike protobuf's generated parsers,
            // which keep them as unknown fields.
            while (true) {
                val tag = input.readTag()
                when (tag ushr 3) {
                    0 -> break
                    1 -> version = input.readUInt32()
                    3 -> keyValue = input.readBytes()
                    else -> input.skipField(tag)
                }
            }
            g1(version, keyValue)
        } catch (e: com.google.protobuf.InvalidProtocolBufferException) {
            throw InvalidProtocolBufferException(e.message)
        }
    }
}
