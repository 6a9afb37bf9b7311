/*
 * Shows one button titled from the title argument. Its clicks go to SwitchingClickListener with
 * this fragment and a ZStoryType3Data that pairs the title with a deeplink action built from the
 * link argument.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button

class ZStoryFragmentType3 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing link argument still produces an action, with null as its second value.
        val data = ZStoryType3Data(ZStoryType3Data.TopContainer(arguments?.getString(TITLE), ActionItemData("deeplink", arguments?.getString(LINK))))
        return button(requireContext(), data.topContainer.title, SwitchingClickListener(9, this, data))
    }

    /**
     * Resolves with this fragment's context; flowType and source are not used.
     */
    fun handleClickAction(clickAction: ActionItemData?, flowType: FLOW_TYPE, source: String?) = ActionItemResolver.resolve(clickAction, requireContext())

    companion object {
        const val TITLE = "title"
        const val LINK = "link"
    }
}
