/*
 * Shows a restaurant's menu cart as a list of mixed rows fetched from the menu API, with back,
 * directions, instructions text and view-cart controls around it. rows is the single list the
 * inner adapter reads; a fetch replaces it whole, and on restart the items are fetched again and
 * sent one by one through rowUpdateLiveData to an observer of kind 3. Each row's class picks its
 * view holder, and the holders call back into this activity for image, action, checkout and item
 * clicks. NavigationActionSheet is the directions dialog opened from the top.
 */
package com.application.zomato.newRestaurant.view

import androidx.camera.camera2.internal.x
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.viewholders.ActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The sheet offering directions to the restaurant; cancel closes it. Once laid out it peeks at its own height (a quarter of the screen before it is measured). */
class NavigationActionSheet : TextButtonSheet(R.string.directions, android.R.string.cancel, 1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.id = R.id.root_container
        // post runs the task later on the UI thread, after this callback has returned and the view
        // is attached.
        view.post(x(3, view, this))
    }
}

class ResMenuCartActivity : FragmentActivity(), ItemImageInstructionVH.Interaction, ActionViewHolder.Interaction,
    SavingsViewHolder.CheckoutButtonClicked, SpecialInstructionsBottomSheetV2.Listener {
    /**
     * Each of the first three fields becomes at most one row; items add one row each.
     */
    class ResMenuPage(val image: ItemImageInstructionData? = null, val action: String? = null, val savings: SavingsViewHolder.SavingsData? = null, val items: List<CartItemData>? = null)

    /**
     * Only ever replaced, never changed in place, so the adapter always reads whichever list is
     * current.
     */
    var rows: List<Any> = emptyList()
    /**
     * While null, the view-cart button does nothing.
     */
    var restaurantActivityListener: RestaurantActivityListenerImpl? = null
    lateinit var instructionsView: TextView

    val adapter = RowsAdapter()

    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items get() = rows

        fun updateItem(index: Int, row: Any) {
            // Copies rows and swaps one entry; an index outside 0 until the size throws
            // IndexOutOfBoundsException.
            rows = rows.toMutableList().also { it[index] = row }
            notifyItemChanged(index)
        }

        // A class's position in this list is its view type.
        private val types = listOf(ItemImageInstructionData::class.java, String::class.java, SavingsViewHolder.SavingsData::class.java, CartItemData::class.java)

        override fun getItemCount() = rows.size

        // Matches the exact class: a String row is type 1, and a class missing from the list gives
        // -1, which onCreateViewHolder sends to the else branch.
        override fun getItemViewType(position: Int) = types.indexOf(rows[position].javaClass)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            0 -> ItemImageInstructionVH(parent, this@ResMenuCartActivity)
            1 -> ActionViewHolder(parent, this@ResMenuCartActivity)
            2 -> SavingsViewHolder(parent, null, this@ResMenuCartActivity)
            else -> {
                // Declared first so the click listener can read the holder's position at click
                // time, which follows the row if rows move.
                lateinit var holder: CartItemViewHolder
                holder = CartItemViewHolder(parent, object : CartItemViewHolder.Interaction {
                    override fun onItemClicked() = openCustomization(rows[holder.adapterPosition] as CartItemData)
                })
                holder
            }
        }

        // Chooses by holder class, so each branch's cast matches the row type picked for that
        // holder.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
            is ItemImageInstructionVH -> holder.bind(rows[position] as ItemImageInstructionData)
            is ActionViewHolder -> holder.bind(rows[position] as String)
            is SavingsViewHolder -> holder.bind(rows[position] as SavingsViewHolder.SavingsData)
            else -> (holder as CartItemViewHolder).bind(rows[position] as CartItemData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instructionsView = TextView(this)
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ResMenuCartActivity.adapter
        }
        val directions = button(this, getString(R.string.directions)) { NavigationActionSheet().show(supportFragmentManager, null) }
        setContentView(column(this, button(this, getString(R.string.back), ClickDispatcher(this, 2)), directions, instructionsView, list,
            button(this, getString(R.string.view_cart)) { restaurantActivityListener?.openCart() }))
        // Queued on the decor view, so it runs after onCreate returns.
        window.decorView.post(r(this, 3))
        rowUpdateLiveData.observe(this, LiveDataDispatcher(this, 3))
        PageApi.fetch(pagePath(), ResMenuPage::class.java) { page ->
            rows = listOfNotNull(page?.image, page?.action, page?.savings) + page?.items.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Initialised with the object even though declared after onCreate, so onCreate can observe it.
     */
    val rowUpdateLiveData = MutableLiveData<UniversalRvData>()

    /**
     * Without a res_id extra the path reads v2/restaurant/null/menu.
     */
    private fun pagePath() = "v2/restaurant/${intent.getStringExtra("res_id")}/menu"

    override fun onRestart() {
        super.onRestart()
        // Items are set one at a time; an observer that is inactive while they arrive sees only
        // the last.
        PageApi.fetch(pagePath(), ResMenuPage::class.java) { page -> page?.items?.forEach { rowUpdateLiveData.value = it } }
    }

    override fun onImageClicked(data: ItemImageInstructionData?) = GenericPreviewDialogFragment.newInstance(data?.title).show(supportFragmentManager, null)

    override fun onImageInstructionClicked(clickAction: ActionItemData?, item: ItemImageInstructionData?) = ActionItemResolver.resolve(clickAction, this)

    /**
     * The special instructions sheet opens only after the recommendation sheet is dismissed.
     */
    override fun onActionClicked() = AddOnRecommendationFragment().also {
        it.dismissCallback = { SpecialInstructionsBottomSheetV2().show(supportFragmentManager, null) }
    }.show(supportFragmentManager, null)

    override fun onBottomButtonClicked(buttonData: ButtonData?) = ActionItemResolver.resolve(buttonData?.clickAction, this)

    override fun onInstructionsAdded(instructions: String) {
        // Shows what the instructions sheet returned, replacing any earlier text.
        instructionsView.text = instructions
    }

    fun openCustomization(item: CartItemData) {
        // Adds the customisation page over the content by item name; commit applies it later, not
        // at once.
        supportFragmentManager.beginTransaction().add(android.R.id.content, BaseMenuCustomizationFragment.newInstance(item.name, null)).commit()
    }
}
