// Stand-in for Timber (its debug log renamed c): logs to the Android log.
package timber.log

import android.util.Log

object Timber {
    /**
     * Logs even with no tree.
     */
    @JvmStatic
    fun c(message: String, vararg args: Any?) = Log.d("Timber", message + args.joinToString(" ", " "))
}
