/*
 * Shows a title and an arrow above a body that can be shown or hidden. The header row routes taps
 * through a ViewClickRouter made with this view. setData binds the title and body, then sets the
 * open state from the data without animation.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZAccordionSnippetType3(context: Context) : LinearLayout(context), DataBindable<ZAccordionSnippetDataType3> {
    val arrowIcon = TextView(context).apply { text = "v" }
    private val titleView = TextView(context)
    val bodyView = TextView(context)
    var data: ZAccordionSnippetDataType3? = null
        private set
    var interaction: Interaction? = null
    val expandStateKey = "var1"

    interface Interaction {
        fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(titleView)
            addView(arrowIcon)
            setOnClickListener(ViewClickRouter(this@ZAccordionSnippetType3, 27))
        })
        addView(bodyView)
    }

    override fun setData(data: ZAccordionSnippetDataType3?) {
        this.data = data
        titleView.text = data?.title
        bodyView.text = data?.body
        // With no body there is nothing to open, so the arrow is hidden.
        arrowIcon.visibility = if (data?.body.isNullOrEmpty()) View.GONE else View.VISIBLE
        setExpandedState(data?.expanded == true, false)
    }

    /**
     * Expanded shows the body and turns the arrow to 180 degrees; collapsed hides the body and
     * resets the arrow to 0.
     */
    fun setExpandedState(expanded: Boolean, animate: Boolean) {
        bodyView.visibility = if (expanded) View.VISIBLE else View.GONE
        arrowIcon.rotation = if (expanded) 180f else 0f
    }
}

class ZAccordionSnippetDataType3(val title: String? = null, val body: String? = null, var expanded: Boolean = false) : UniversalRvData
