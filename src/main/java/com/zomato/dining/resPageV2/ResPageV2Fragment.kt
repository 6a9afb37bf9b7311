package com.zomato.dining.resPageV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant's page from the API: its header [icon] and its rows (core features, reviews). */
class ResPageV2Data(val icon: IconData? = null, val rows: List<UniversalRvData>? = null)

/** A restaurant's page: its header icon, which takes its action, and its list. */
class ResPageV2Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clicks = CommonsSnippetInteractionProvider("res_page", requireActivity(), "res_page")
        val adapter = UniversalAdapter { parent, _ -> View(parent.context) }
        adapter.createHolder = { parent, itemClass ->
            if (itemClass == FeedType11Data::class.java) FeedType11ViewHolder(parent) { action, _ -> clicks.handleActionItem(action) }
            else RestaurantCoreFeatureViewHolder(parent) { clicks.handleActionItem(ActionItemData("deeplink", it)) }
        }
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

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: ResPageV2Fragment, action: ActionItemData?, activity: FragmentActivity?) =
            activity?.let { ActionItemResolver.resolve(action, it) }
    }
}
