/*
 * Hosts a ScratchCardGameSnippet whose lock asset may carry a deeplink taken from the fragment
 * arguments. The fragment is the snippet's interaction, so lock clicks come back here to be marked
 * and resolved.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.s
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ReferralScratchCardFragment : Fragment(), ScratchCardGameSnippet.Interaction {
    var isReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the ARG_UNLOCK_DEEPLINK argument is missing, the action is null and AssetPosition
        // receives null.
        val unlock = arguments?.getString(ARG_UNLOCK_DEEPLINK)?.let { ActionItemData("deeplink", it) }
        return ScratchCardGameSnippet(inflater.context, AssetPosition(unlock)).also { it.interaction = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers the s task, given this fragment and 9, until after view creation returns.
        view.post(s(this, 9))
    }

    override fun onLockClicked(clickAction: ActionItemData?, lockView: View?) {
        // Marks the lock view activated and then hands the action to ActionItemResolver with this
        // fragment's context. requireContext throws if the fragment is not attached.
        lockView?.isActivated = true
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    companion object {
        const val ARG_UNLOCK_DEEPLINK = "unlock_deeplink"
    }
}
