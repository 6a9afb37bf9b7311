/*
 * A sheet listing add-ons, with an optional promo image row at the top. The arguments carry the
 * promo images as one comma-separated string, the add-ons as ';'-separated groups of '|'-separated
 * items, and a grid flag. onCreateView stacks the base sheet view, a recycler half the screen
 * high, and an add button that relabels every add-on. onViewCreated parses the add-ons and inserts
 * them on a later UI turn.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.m0
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3ViewHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class AddOnRecommendationFragment : TextButtonSheet(R.string.add_on_recommendations, R.string.close_button, 15) {
    var dismissCallback: (() -> Unit)? = null
    var recyclerView: RecyclerView? = null
        private set
    var adapter: Adapter? = null
        private set
    var topView: View? = null
        private set
    var bottomView: View? = null
        private set
    /**
     * True only for the exact string "true"; a missing argument means a single-column list.
     */
    val isGridMode get() = arguments?.getString(GRID) == "true"

    /**
     * When a promo is present it takes position 0 and shifts every add-on down by one; offset
     * keeps that shift in one place.
     */
    class Adapter(private val promo: MenuPromoV3ViewHolder.MenuPromoV3Data?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val addOns = ArrayList<HorizontalListOverlayViewHolder.OverlayData>()
        /**
         * For example, with a promo and 3 add-ons, itemCount is 4 and add-on i sits at position i
         * + 1.
         */
        private val offset get() = if (promo != null) 1 else 0

        override fun getItemCount() = offset + addOns.size

        override fun getItemViewType(position: Int) = if (position < offset) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            if (viewType == 0) MenuPromoV3ViewHolder(parent.context) else HorizontalListOverlayViewHolder(parent, null)

        /**
         * Replaces each add-on with a copy that has the new tag and the same items, then redraws
         * only the add-on range and leaves the promo row alone.
         */
        fun markAdded(tag: String) {
            addOns.replaceAll { HorizontalListOverlayViewHolder.OverlayData(tag, it.items) }
            notifyItemRangeChanged(offset, addOns.size)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A promo holder is created only for view type 0, which exists only when promo is
            // non-null.
            if (holder is MenuPromoV3ViewHolder) holder.bind(promo!!) else (holder as HorizontalListOverlayViewHolder).bind(addOns[position - offset])
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Each comma-separated part becomes one ImageData; with no promo argument there is no
        // promo row.
        val promo = arguments?.getString(PROMO)?.split(",")
            ?.let { MenuPromoV3ViewHolder.MenuPromoV3Data(MenuPromoV3ViewHolder.Promo(MenuPromoV3ViewHolder.ImageContainer(it.map(::ImageData)))) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The base sheet's own view is kept as topView and placed above the list.
            addView(super.onCreateView(inflater, container, savedInstanceState).also { topView = it })
            addView(RecyclerView(context).apply {
                // Grid mode uses two columns; otherwise a vertical list.
                layoutManager = if (isGridMode) GridLayoutManager(context, 2) else LinearLayoutManager(context)
                itemAnimator = SqueezeItemAnimator()
                this.adapter = Adapter(promo).also { this@AddOnRecommendationFragment.adapter = it }
                recyclerView = this
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtomicViewUtils.getScreenHeight() / 2))
            addView(FloatingViewType1(context, getString(R.string.addons_add)).also {
                bottomView = it
                it.setOnClickListener { adapter?.markAdded(getString(R.string.addons_added)) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no ADDONS argument the list is empty. For example, "a|b;c" gives two add-ons, with
        // items [a, b] and [c], each carrying the default tag.
        val addOns = arguments?.getString(ADDONS)?.split(";").orEmpty().map { HorizontalListOverlayViewHolder.OverlayData(getString(R.string.addons_tag), it.split("|")) }
        // The post runs after the adapter created in onCreateView is in place. itemCount -
        // addOns.size is the first new index: with a promo and 2 add-ons that is 3 - 2 = 1.
        view.post {
            adapter?.run {
                this.addOns.addAll(addOns)
                notifyItemRangeInserted(itemCount - addOns.size, addOns.size)
            }
            // Posts another runnable built from this fragment, which is queued only after the
            // insertion above.
            view.post(m0(this, 7))
        }
    }

    companion object {
        const val PROMO = "promo"
        const val ADDONS = "addons"
        const val GRID = "grid"
    }
}
