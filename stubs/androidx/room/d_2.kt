// Stand-in for Room's renamed auto-closer (d_2) and transaction executor (a0).
package androidx.room

import android.database.sqlite.SQLiteDatabase
import androidx.camera.core.DispatchTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Closes [i] once unused (no references, [g]) for [e] ms since [h]; [c] runs first. */
class d_2(@JvmField val e: Long, @JvmField var c: Runnable?, @JvmField var i: SQLiteDatabase?) {
    @JvmField val d = Any()
    @JvmField var g = 0
    @JvmField var h = 0L
}

class a0(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(DispatchTask(2, command, this))
        if (active == null) a()
    }

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let(executor::execute)
    }
}
