/*
 * The room screen is one button. While the view lives, the fragment is subscribed to the room's
 * live channel, which feeds [refreshEvent]. A fetch of the room state sets the button's text and
 * click.
 */
package com.zomato.gamification.handcricket.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.zomato.commons.events.Event
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HCRoomFragment : Fragment() {
    var gameButton: ZButton? = null
    /**
     * One client per fragment instance, made at construction.
     */
    val mqttClient: HCRoomMqttClient? = HCRoomMqttClient()
    /**
     * [HCRoomMqttClient] writes each update here.
     */
    val refreshEvent = MutableLiveData<Event>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).also { gameButton = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshEvent.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 28))
        // Paired with the unsubscribe in [onDestroyView].
        mqttClient?.subscribe(this)
        PageApi.fetch("hand_cricket/room", HCRoomState::class.java) { state ->
            val button = gameButton ?: return@fetch
            // Any null link in the chain leaves the text null.
            button.text = state?.centerContainer?.buttonContainer1?.enabledButton?.text
            // A null state sets a null listener, clearing any earlier click handler.
            button.setOnClickListener(state?.let { ActionDispatchClickListener(8, this, it) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mqttClient?.unsubscribe(this)
    }

    companion object {
        /**
         * Callable as a static method from Java.
         */
        @JvmStatic
        fun handleClickAction(fragment: HCRoomFragment, action: ActionItemData?) = ActionItemResolver.resolve(action, fragment.requireActivity())
    }
}
