/*
 * Stacks a message TextView above a "read more" label in a vertical layout. setData stores the
 * data and sets the text, then queues a follow-up on the text view's message queue instead of
 * running it inline.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.video.r
import com.application.zomato.R

/** A chat message; past its line limit (7 by default), "read more" shows under it. */
class WebViewBubbleSnippet(context: Context) : LinearLayout(context) {
    class BubbleData(val text: String?, val maxLines: Int?)

    var bubbleData: BubbleData? = null
    val textView = TextView(context)
    /**
     * Starts GONE, so only the message shows until something makes the label visible.
     */
    val readMoreView: View? = TextView(context).apply { setText(R.string.read_more); visibility = GONE }

    init {
        orientation = VERTICAL
        addView(textView)
        addView(readMoreView)
    }

    fun setData(data: BubbleData) {
        bubbleData = data
        textView.text = data.text
        textView.post(r(this, 13))
    }
}
