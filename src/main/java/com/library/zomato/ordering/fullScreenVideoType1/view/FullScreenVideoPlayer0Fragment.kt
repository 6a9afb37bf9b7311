/*
 * Shows a sticky call-to-action button for a video, fetched from the video/ path plus the id
 * argument; with no id the path ends in null. The button is created and stored before ctaLD is
 * observed. The fetched sticky CTA, or null, is then posted to ctaLD.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData

class FullScreenVideoPlayer0Fragment : CodeFragment({ context ->
    val fragment = this as FullScreenVideoPlayer0Fragment
    fragment.ctaButton = CtaButton(context)
    fragment.ctaLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 6))
    PageApi.fetch("video/" + arguments?.getString("id"), Page::class.java) { fragment.ctaLD.value = it?.stickyCta }
    fragment.ctaButton!!
}) {
    class Page(val stickyCta: ZStickyCtaData?)

    class CtaButton(context: Context) : ZButton(context) {
        /**
         * Null data hides the button, and a click resolves whatever click action the last data
         * carried.
         */
        fun setData(data: ZStickyCtaData?) {
            visibility = if (data == null) View.GONE else View.VISIBLE
            text = data?.text
            setOnClickListener { ActionItemResolver.resolve(data?.clickAction, context) }
        }
    }

    val ctaLD = MutableLiveData<ZStickyCtaData?>()
    var ctaButton: CtaButton? = null
}
