package com.zomato.dining.resPageV2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.SwitchingClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantCoreFeatureViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHandler
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View

class ResPageV2Data(val icon: IconData? = null, val rows: List<UniversalRvData>? = null)

class ResPageV2Fragment : Fragment(), ActionDataHandler, ImageTextType35Snippet.Interaction {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val header = HeaderSnippetType1Data(buttonData(HEADER_BUTTON, HEADER_LINK))
        val top = TopContainer(buttonData(TAG, TAG_LINK))
        return column(context, button(context, header.bottomButton?.text, SwitchingClickListener(8, this, header)),
            button(context, top.bottomTag?.text, SwitchingClickListener(11, this, top)),
            InstructionsV2View(context).apply { setData(buttonData(INSTRUCTIONS, INSTRUCTIONS_LINK)) },
            ImageTextType35Snippet(context, this).apply { setData(buttonData(OFFER, OFFER_LINK)) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clicks = CommonsSnippetInteractionProvider("res_page", requireActivity(), "res_page")
        val adapter = UniversalAdapter { parent, _ -> View(parent.context) }
            .holder(FeedType11Data::class.java, { FeedType11ViewHolder(it) { action, _ -> clicks.handleActionItem(action) } }) { bind(it) }
            .holder(RestaurantCoreFeatureItemData::class.java, { RestaurantCoreFeatureViewHolder(it) { clicks.handleActionItem(ActionItemData("deeplink", it)) } }) { bind(it) }
        val icon = ZIconFontTextView(view.context)
        val list = RecyclerView(view.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        (view as LinearLayout).apply { addView(icon); addView(list) }
        PageApi.fetch("res_page", ResPageV2Data::class.java, listOf(RestaurantCoreFeatureItemData::class.java, FeedType11Data::class.java)) { page ->
            if (page == null || this.view == null) return@fetch
            icon.text = page.icon?.code
            icon.setOnClickListener(page.icon?.let { ActionDispatchClickListener(7, it, this) })
            adapter.setData(page.rows.orEmpty().filterNotNull())
        }
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(clickAction: ActionItemData) = handleActionData(clickAction)

    private fun buttonData(text: String, link: String) = ButtonData(arguments?.getString(text), ActionItemData("deeplink", arguments?.getString(link)))

    override fun handleActionData(actionItemData: ActionItemData?) = resolveClickAction(this, actionItemData, activity)

    companion object {
        const val HEADER_BUTTON = "header_button"
        const val HEADER_LINK = "header_link"
        const val TAG = "tag"
        const val TAG_LINK = "tag_link"
        const val INSTRUCTIONS = "instructions"
        const val INSTRUCTIONS_LINK = "instructions_link"
        const val OFFER = "offer"
        const val OFFER_LINK = "offer_link"

        @JvmStatic
        fun resolveClickAction(fragment: ResPageV2Fragment, clickAction: ActionItemData?, activity: Activity?) {
            if (fragment.isAdded && activity != null) ActionItemResolver.resolve(clickAction, activity)
        }

        @JvmStatic
        fun handleClickAction(fragment: ResPageV2Fragment, action: ActionItemData?, activity: FragmentActivity?) = resolveClickAction(fragment, action, activity)
    }
}
