// Stand-in for CameraX's renamed executors: direct (a_2.a) and in order (d_2).
package androidx.camera.core.impl.utils.executor

import java.util.concurrent.Executor

object a_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }
}

class d_2(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = synchronized(this) { delegate.execute(command) }
}
