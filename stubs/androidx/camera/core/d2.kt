// Stand-in for a renamed library runnable: kind 16 runs the live tracking's reconnect it wraps.
package androidx.camera.core

class d2(private val action: Runnable, private val kind: Int) : Runnable {
    override fun run() = action.run()
}
