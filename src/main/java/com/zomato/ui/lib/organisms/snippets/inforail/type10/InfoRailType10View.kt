/*
 * Shows an info rail's title with a minimum height taken from the row, then posts a task holding
 * the row and this view.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.widget.TextView
import androidx.camera.camera2.internal.x
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An info rail's [title]; it keeps the height its view was laid out at, which the view keeps when shown again. */
class InfoRailDataType10(val title: String? = null) : UniversalRvData {
    var viewHeight = 0
        private set

    fun setViewHeight(height: Int) {
        viewHeight = height
    }
}

class InfoRailType10View(context: Context) : TextView(context), DataBindable<InfoRailDataType10> {
    override fun setData(data: InfoRailDataType10?) {
        // Null data leaves the view as it was.
        data ?: return
        text = data.title
        // viewHeight starts at 0, so a row never given a height sets no minimum.
        minHeight = data.viewHeight
        post(x(10, data, this))
    }
}
