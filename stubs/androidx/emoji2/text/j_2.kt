// Stand-in for a renamed library runnable: for Room's statement wrapper t, tells its query callback of the statement, as androidx.room.s does.
package androidx.emoji2.text

class j_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = androidx.room.s(target, 0).run()
}
