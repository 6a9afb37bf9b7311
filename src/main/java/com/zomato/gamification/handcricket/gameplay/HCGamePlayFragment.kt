/*
 * Shows a hand cricket match. The view, a score text and one button per argument entry, starts
 * invisible. onViewCreated observes game events on the app bus, picks a repo from the argument
 * keys and shows its displayed state. After [MATCH_START_DELAY_MS] it reveals the view and starts
 * the demo or the first turn. [onDestroyView] stops the repo.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.commons.events.AppEventBus
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.n
import androidx.camera.camera2.internal.x2
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HCGamePlayFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null when the arguments hold neither [DEMO] nor [MATCH]; then only game events update the
     * score.
     */
    var repo: HCMultiPlayRepo? = null
        private set
    lateinit var scoreView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            // INVISIBLE keeps the layout's size while the view stays hidden until the match
            // starts.
            visibility = View.INVISIBLE
            scoreView = TextView(context).also(::addView)
            @Suppress("UNCHECKED_CAST")
            (arguments?.getSerializable(BUTTONS) as? List<GameButtonDataType1>).orEmpty().forEach { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(DrawerClickListener(8, this@HCGamePlayFragment, button))
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppEventBus.liveData(GAME_EVENT).observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 23))
        val args = arguments
        // [DEMO] is checked first, so arguments with both keys make a demo.
        repo = if (args?.containsKey(DEMO) == true) HCGameDemoRepo(args.getString("page_type")) else if (args?.containsKey(MATCH) == true) HCMultiPlayRepo() else null
        repo?.displayedStateLiveData?.observe(viewLifecycleOwner) { view.post(x2(8, this, it)) }
        // After the delay a demo repo gets a posted runnable and any other repo starts its turn
        // timer; with no repo, only the view is shown.
        postWhileActive(MATCH_START_DELAY_MS) {
            view.visibility = View.VISIBLE
            (repo as? HCGameDemoRepo)?.let { view.post(n(it, 16)) } ?: repo?.startTurn()
        }
    }

    fun handleMatchState(state: HCGamePlayMatchState, animate: Boolean) {
        // A null last input shows "-": a score of 10 with last input "6" passes 10 and "6" to the
        // format.
        scoreView.text = getString(R.string.hc_score, state.score, state.lastInput ?: "-")
        if (animate) scoreView.apply { alpha = 0f }.animate().alpha(1f).start()
    }

    fun handleGameEvent(event: String?, value: String?) {
        // ("wicket", "0") shows "wicket: 0", a lone event shows just that event, and two nulls
        // show an empty text.
        scoreView.text = listOfNotNull(event, value).joinToString(": ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repo?.stop()
    }

    fun postWhileActive(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(DispatchRunnable(12, this, action), delayMs)
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireActivity())
    }

    companion object {
        const val GAME_EVENT = "hc_game_event"
        const val MATCH_START_DELAY_MS = 1000L
        private const val BUTTONS = "buttons"
        const val MATCH = "match"
        const val DEMO = "demo"

        fun newInstance(buttons: ArrayList<GameButtonDataType1>) =
            HCGamePlayFragment().apply { arguments = Bundle().apply { putSerializable(BUTTONS, buttons) } }
    }
}
