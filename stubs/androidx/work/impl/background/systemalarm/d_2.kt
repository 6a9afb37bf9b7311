// Stand-in for WorkManager's renamed system alarm dispatcher: keeps the commands given to it (a); c runs the next one, b all of them.
package androidx.work.impl.background.systemalarm

class d_2 {
    @JvmField val a = ArrayDeque<Runnable>()

    companion object {
        @JvmStatic
        fun c(dispatcher: d_2) = dispatcher.a.removeFirstOrNull()?.run()

        /** Runs every command given so far. */
        @JvmStatic
        fun b(dispatcher: d_2) {
            while (dispatcher.a.isNotEmpty()) c(dispatcher)
        }
    }
}
