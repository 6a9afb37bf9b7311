/*
 * Shows a review cart fetched from "edv/review": a total line, a list of item rows followed by an
 * optional savings row, a MenuCheckoutButton and a refresh button. The view lambda creates the
 * view model, stores it in viewModel, registers observers and only then calls refreshCart. A
 * response updates cartLD, which drives the total and the rows, and checkoutButtonLD. Row clicks
 * resolve the button's click action through ActionItemResolver; onItemClicked fetches the cart
 * again.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class EDVReviewFragment : CodeFragment({ context ->
    val fragment = this as EDVReviewFragment
    val total = ZTextView(context)
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = fragment.adapter }
    /**
     * viewModel stays null until this line runs, and onItemClicked depends on it through !!.
     */
    val model = ViewModelProvider(this).get(EDVReviewFragment.EDVReviewViewModel::class.java).also { fragment.viewModel = it }
    /**
     * Savings go after the items; for example, two items plus savings give three rows, and null
     * items with no savings give an empty list.
     */
    model.cartLD.observe(viewLifecycleOwner) { total.text = it.total; fragment.adapter.setData(it.items.orEmpty() + listOfNotNull(it.savings)) }
    fragment.menuButton = MenuCheckoutButton(context)
    model.checkoutButtonLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(fragment, 18))
    /**
     * Called after the observers above are registered, so the response reaches the views through
     * them.
     */
    model.refreshCart()
    column(context, total, list, fragment.menuButton!!, button(context, getString(R.string.crystal_refresh), ActionClickListener(this, 12)))
}), CartItemViewHolder.Interaction, SavingsViewHolder.Interaction, CartItemViewHolder.TopTextClickListener {
    class EDVCart(val total: String?, val items: List<ButtonData>?, val savings: SavingsViewHolder.SavingsData?, val checkoutButton: MenuCheckoutButtonData? = null)

    class EDVReviewViewModel : ViewModel() {
        val cartLD = MutableLiveData<EDVCart>()

        val checkoutButtonLD = MutableLiveData<MenuCheckoutButtonData?>()

        /**
         * A null response is ignored and the previous cart stays. A cart without a checkout button
         * posts null to checkoutButtonLD.
         */
        fun refreshCart() = PageApi.fetch("edv/review", EDVCart::class.java) { it?.let { cartLD.value = it; checkoutButtonLD.value = it.checkoutButton } }
    }

    var viewModel: EDVReviewViewModel? = null
    var menuButton: MenuCheckoutButton? = null
    // Classes without a holder get a blank View.
    private val adapter = UniversalAdapter { parent, _ -> View(parent.context) }
        .holder(ButtonData::class.java, { CartItemViewHolder(it, this).apply { topTextClickListener = this@EDVReviewFragment } }) { bind(it) }
        .holder(SavingsViewHolder.SavingsData::class.java, { SavingsViewHolder(it, this) }) { bind(it) }

    override fun onButtonClicked(buttonData: ButtonData) = ActionItemResolver.resolve(buttonData.clickAction, requireContext())

    override fun onItemClicked(data: ButtonData?) = viewModel!!.refreshCart()

    // A tap on the top text is handled exactly like a tap on the button.
    override fun onTopTextClicked(buttonData: ButtonData) = onButtonClicked(buttonData)

    // A null buttonData passes a null action to the resolver, as in onBottomButtonClicked.
    override fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?) = ActionItemResolver.resolve(buttonData?.clickAction, requireContext())

    override fun onBottomButtonClicked(buttonData: ButtonData?) = ActionItemResolver.resolve(buttonData?.clickAction, requireContext())
}
