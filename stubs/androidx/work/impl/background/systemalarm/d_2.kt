// Stand-in for WorkManager's renamed alarm dispatcher: its commands (a); c runs the next, b all of them.
package androidx.work.impl.background.systemalarm

class d_2 {
    @JvmField val a = ArrayDeque<Runnable>()

    companion object {
        @JvmStatic
        fun c(dispatcher: d_2) = dispatcher.a.removeFirstOrNull()?.run()

        @JvmStatic
        fun b(dispatcher: d_2) {
            while (dispatcher.a.isNotEmpty()) c(dispatcher)
        }
    }
}
