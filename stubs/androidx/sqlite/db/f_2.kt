// Stand-in for androidx.sqlite's renamed compiled statement: bind by 1-based index, then execute.
package androidx.sqlite.db

import java.io.Closeable

interface f_2 : Closeable {
    /** Runs an UPDATE or DELETE; the rows it changed. */
    fun H(): Int

    fun J0(index: Int)

    fun U0(index: Int, value: Double)

    /** Runs a statement that returns nothing. */
    fun c()

    /** Runs an INSERT; the new row's id. */
    fun g0(): Long

    /** Runs a query of one text value. */
    fun h1(): String?

    fun j0(index: Int, value: String)

    fun r0(index: Int, value: Long)

    fun w0(index: Int, value: ByteArray)

    /** Runs a query of one number. */
    fun w1(): Long
}
