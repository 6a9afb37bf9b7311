// Stand-in for WorkManager's renamed system alarm dispatcher: keeps the commands given to it (a); c runs the next one.
package androidx.work.impl.background.systemalarm

class d_2 {
    @JvmField val a = ArrayDeque<Runnable>()

    companion object {
        @JvmStatic
        fun c(dispatcher: d_2) = dispatcher.a.removeFirstOrNull()?.run()
    }
}
