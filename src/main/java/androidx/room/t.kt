/*
 * Wraps a statement delegate, forwarding every call to it while recording each bound argument in c
 * so the query callback can be given the SQL together with its arguments. Each bind method stores
 * its value by index before passing it on. H, c, g0, h1 and w1 first queue a runnable built from
 * this on queryCallbackExecutor and then call the delegate.
 */
package androidx.room

import androidx.camera.core.c1

import java.util.concurrent.Executor

class t(
    @JvmField val delegate: androidx.sqlite.db.f_2,
    @JvmField val sqlStatement: String,
    @JvmField val queryCallbackExecutor: Executor,
    @JvmField val queryCallback: RoomDatabase.c_2
) : androidx.sqlite.db.f_2 {
    @JvmField
    val c: ArrayList<Any?> = ArrayList()

    override fun H(): Int {
        this.queryCallbackExecutor.execute(androidx.camera.camera2.internal.n(this, 1))
        return this.delegate.H()
    }

    override fun J0(index: Int) {
        a(index, null)
        this.delegate.J0(index)
    }

    override fun U0(index: Int, value: Double) {
        a(index, value)
        this.delegate.U0(index, value)
    }

    // Stores the value at the 1-based index, padding the list with nulls as needed.
    fun a(index: Int, value: Any?) {
        val argIndex = index - 1
        if (argIndex >= this.c.size) {
            val missingCount = argIndex - this.c.size + 1
            for (i in 0 until missingCount) {
                this.c.add(null)
            }
        }
        // For example, a(3, "x") on an empty list gives argIndex 2 and adds three nulls, leaving
        // [null, null, "x"]; a later a(1, 5L) overwrites slot 0.
        this.c[argIndex] = value
    }

    override fun c() {
        this.queryCallbackExecutor.execute(androidx.emoji2.text.j_2(this, 1))
        this.delegate.c()
    }

    override fun close() {
        this.delegate.close()
    }

    override fun g0(): Long {
        // The queued s case 0 passes sqlStatement and the recorded arguments to queryCallback.
        this.queryCallbackExecutor.execute(s(this, 0))
        return this.delegate.g0()
    }

    override fun h1(): String? {
        this.queryCallbackExecutor.execute(c1(this, 1))
        return this.delegate.h1()
    }

    override fun j0(index: Int, value: String) {
        a(index, value)
        this.delegate.j0(index, value)
    }

    override fun r0(index: Int, value: Long) {
        a(index, value)
        this.delegate.r0(index, value)
    }

    override fun w0(index: Int, value: ByteArray) {
        a(index, value)
        this.delegate.w0(index, value)
    }

    override fun w1(): Long {
        this.queryCallbackExecutor.execute(androidx.activity.b_2(this, 2))
        return this.delegate.w1()
    }
}
