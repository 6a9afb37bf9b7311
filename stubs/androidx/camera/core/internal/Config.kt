// Stand-in for CameraX's renamed use case configs: options by name (k), target name, IO executor.
package androidx.camera.core.internal

open class g_2(private val options: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> k(option: String, default: T): T = if (option in options) options[option] as T else default

    companion object {
        @JvmField val s = "camerax.core.target.name"
    }
}

class i_2(options: Map<String, Any?>) : g_2(options) {
    companion object {
        @JvmField val u = "camerax.core.io.ioExecutor"
    }
}
