/*
 * Binds a cart timer row. It shows the title, then posts a SwitchRunnable holding the cart
 * fragment and the row once the row's seconds have passed. It switches to the ended text when an
 * UpdateState payload reports expiry.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.content.Context
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

/** A cart row counting down [seconds]; its [title] shows until then. */
class TimerSnippetDataType3(val title: String? = null, val seconds: Long = 0) : UniversalRvData, TrackingDataProvider {
    override fun disableClickTracking() = false
}

/**
 * Sealed, so payload handling can list every case; UpdateState is the only one.
 */
sealed class TimerSnippetType3Payload {
    data class UpdateState(val isExpired: Boolean) : TimerSnippetType3Payload()
}

/** Shows a cart's timer; once it ends, the cart updates the row to its ended state. */
class TimerSnippetType3(context: Context, private val fragment: BaseCartFragment) : TextView(context), DataBindable<TimerSnippetDataType3>, PayloadBindable {
    override fun setData(data: TimerSnippetDataType3?) {
        text = data?.title
        // A seconds value of 30 gives a 30000 ms delay. The default of 0 posts with no delay.
        data?.let { postDelayed(SwitchRunnable(2, fragment, it), it.seconds * 1000) }
    }

    override fun applyPayload(payload: Any) {
        // Any other payload, or isExpired false, leaves the text unchanged.
        if ((payload as? TimerSnippetType3Payload.UpdateState)?.isExpired == true) text = context.getString(R.string.timer_ended)
    }
}
