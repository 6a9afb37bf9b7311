// Stand-in for ProfileInstaller's renamed profile writer (b) and diagnostics (a).
package androidx.profileinstaller

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.Executor

object g_2 {
    fun interface Diagnostics {
        fun onResultReceived(code: Int, data: Any?)
    }

    const val RESULT_INSTALL_SUCCESS = 1
    const val RESULT_ALREADY_INSTALLED = 2

    @JvmField
    val a = Diagnostics { code, _ -> Log.d("ProfileInstaller", "result $code") }

    @JvmStatic
    fun b(context: Context, executor: Executor, diagnostics: Diagnostics, force: Boolean) = executor.execute {
        val marker = File(context.filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime.toString()
        if (!force && marker.exists() && marker.readText() == installed) {
            diagnostics.onResultReceived(RESULT_ALREADY_INSTALLED, null)
        } else {
            // Only the marker file is written in this stub, with no profile; the library also
            // writes the app's profile.
            marker.writeText(installed)
            diagnostics.onResultReceived(RESULT_INSTALL_SUCCESS, null)
        }
    }
}
