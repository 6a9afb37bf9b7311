// Stand-in for WorkManager's renamed alarm dispatcher: its commands (a); c runs the next.
package androidx.work.impl.background.systemalarm

class d_2 {
    @JvmField val a = ArrayDeque<Runnable>()

    companion object {
        @JvmStatic
        fun c(dispatcher: d_2) = dispatcher.a.removeFirstOrNull()?.run()
    }
}
