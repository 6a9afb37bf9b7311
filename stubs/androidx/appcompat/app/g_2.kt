// Stands in for appcompat's renamed alert dialog: a dialog showing a title and a message.
package androidx.appcompat.app

import android.app.Dialog
import android.content.Context
import android.widget.TextView

open class g_2(context: Context) : Dialog(context) {
    private val messageView = TextView(context).also { setContentView(it) }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }
}
