// Stand-in for a renamed library runnable: tells Room's statement wrapper t's query callback.
package androidx.emoji2.text

class j_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = androidx.room.s(target, 0).run()
}
