// Stand-in for androidx.sqlite's renamed compiled statement.
package androidx.sqlite.db

import java.io.Closeable

/**
 * No clearBindings, unlike androidx.sqlite's statement.
 */
interface f_2 : Closeable {
    fun H(): Int

    fun J0(index: Int)

    fun U0(index: Int, value: Double)

    fun c()

    fun g0(): Long

    fun h1(): String?

    fun j0(index: Int, value: String)

    fun r0(index: Int, value: Long)

    fun w0(index: Int, value: ByteArray)

    fun w1(): Long
}
