package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.SwitchTask
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A rating snippet headed by its title. */
class RatingSnippetType1(context: Context) : LinearLayout(context) {
    class Data(val zTitle1Data: ZTextData?)

    val titleView: TextView? = TextView(context).also { addView(it) }
    var currentData: Data? = null
        private set

    fun setData(data: Data?) {
        currentData = data
        post(SwitchTask(this, 18))
    }
}
