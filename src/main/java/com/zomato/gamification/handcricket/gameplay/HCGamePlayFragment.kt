package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.npsreview.view.DispatchRunnable

/** The hand cricket game screen: the play area shows once the match's start delay is over. */
class HCGamePlayFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { visibility = View.INVISIBLE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postWhileActive(MATCH_START_DELAY_MS) { view.visibility = View.VISIBLE }
    }

    /** Runs [action] after [delayMs], unless the screen has gone by then. */
    fun postWhileActive(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(DispatchRunnable(12, this, action), delayMs)
    }

    companion object {
        const val MATCH_START_DELAY_MS = 1000L
    }
}
