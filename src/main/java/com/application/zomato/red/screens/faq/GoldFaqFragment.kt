/*
 * Shows the floating pill from the gold/faq page below a placeholder view. The fetched widget goes
 * into pillLD, which an ObserverDispatcher watches on the view lifecycle, and PillView binds its
 * text and click to the data.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

class GoldFaqFragment : CodeFragment({ context ->
    val fragment = this as GoldFaqFragment
    fragment.placeholderView = View(context)
    fragment.pillView = PillView(context)
    fragment.pillLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 4))
    /**
     * A null page publishes null, so the observer also sees a failed fetch.
     */
    PageApi.fetch("gold/faq", Page::class.java) { fragment.pillLD.value = it?.floatingWidget }
    column(context, fragment.placeholderView!!, fragment.pillView!!)
}) {
    class Page(val floatingWidget: FloatingPillWidget?)

    class PillView(context: Context) : ZTextView(context) {
        fun setData(data: ZFloatingPillWidgetData?) {
            setTextData(this, data?.title)
            setOnClickListener {
                // Tracks the click only when isClickTrackingDisabled is exactly false; null data
                // or a null flag skips tracking.
                if (data?.isClickTrackingDisabled == false) kotlin.reflect.q.c?.getActionTracker()?.trackClick(data)
                // The click action is resolved even when there is no data, in which case a null
                // action is passed.
                ActionItemResolver.resolve(data?.clickAction, context)
            }
        }
    }

    val pillLD = MutableLiveData<FloatingPillWidget?>()
    var placeholderView: View? = null
    var pillView: PillView? = null
}
