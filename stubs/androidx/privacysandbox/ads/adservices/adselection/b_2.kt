// Stand-in for a renamed library executor: runs each task at once on the calling thread.
package androidx.privacysandbox.ads.adservices.adselection

import java.util.concurrent.Executor

class b_2(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
