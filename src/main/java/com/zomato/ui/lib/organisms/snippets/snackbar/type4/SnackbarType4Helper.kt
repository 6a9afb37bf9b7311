/*
 * Sets text on a TextSwitcher whose children are truncating text views. The switcher is hidden at
 * alpha 0 first, then a DispatchTask carrying this helper and the color is posted.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.widget.TextSwitcher
import androidx.camera.core.DispatchTask
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData

class SnackbarType4Helper(context: Context) {
    val textSwitcher: TextSwitcher? = TextSwitcher(context).apply { setFactory { ZTruncatedTextView(context) } }

    fun setData(text: String?, color: ColorData) {
        textSwitcher?.alpha = 0f
        textSwitcher?.setText(text)
        textSwitcher?.post(DispatchTask(9, this, color))
    }
}
