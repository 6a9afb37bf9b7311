/*
 * Shows the menu's searchable dishes grouped in sections that expand into dish rows, each with a
 * stepper. The view model keeps the flat list of dish names, per-dish counts and the current match
 * count; typing posts the query to it and then shows how many dishes matched. Expanding and
 * collapsing a section, and refreshing one dish row after a cart add, are announced as accordion
 * changes on accordionLiveData rather than by editing the adapter directly. Cart adds go through
 * CartRepository and come back as LiveData updates observed with the view's lifecycle.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.viewmodels.MenuLinkedDishViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.camera.video.r
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.AppEventBus

/** The menu's search results from the API: a section's header opens or closes its dishes; typing counts the dishes found, closing leaves search mode once the keyboard is gone. */
class MenuSearchFragment : Fragment() {
    /**
     * Extends UniversalRvData so sections can sit in the same adapter list as dish rows.
     */
    class Section(val title: String? = null, val dishes: List<String>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    class Page(val sections: List<Section>?)

    class MenuSearchViewModel : ViewModel(), MenuLinkedDishViewModel {
        /**
         * Every dish name from every section, filled when the page loads; matchCount is counted
         * against it.
         */
        var dishes: List<String> = emptyList()
        var isSearching = false
        /**
         * Cart quantities keyed by item id. For dishes added here the item id is the dish name, so
         * rows look counts up by their text.
         */
        val itemCounts = HashMap<String, Int>()
        val addedDish = MutableLiveData<String?>()
        val itemCountLiveData = MutableLiveData<Pair<String, Int>>()
        val linkedDishLiveData = MutableLiveData<AddedLinkedDishInfoModel?>()

        fun setSearchMode(searching: Boolean) {
            isSearching = searching
        }

        /**
         * observeForever ties this observer to no lifecycle, so it stays registered for as long as
         * this LiveData lives unless removed.
         */
        val queryLD = MutableLiveData<String>().also { it.observeForever(ObserverDispatcher(this, 12)) }
        var matchCount = 0

        override fun updateQuery(query: String, isTyped: Boolean) {
            setSearchMode(isTyped)
            // Counts names containing the query, ignoring case; e.g. dishes Veg Roll, Egg Roll and
            // Naan with query "roll" give 2.
            matchCount = dishes.count { it.contains(query, ignoreCase = true) }
        }

        override fun updateItemCount(count: Int, itemId: String) {
            itemCounts[itemId] = count
        }

        override fun onLinkedDishAdded(model: AddedLinkedDishInfoModel) {
            addedDish.value = model.itemName
        }

        /**
         * quantity can be negative; the stepper passes -1 to take one away. When the result
         * carries a cart, the dish's quantity in it, or 0 if it is no longer there, is published
         * with the dish, and a linked-dish model follows. A result without data publishes nothing.
         */
        fun addDish(dish: String, quantity: Int = 1) = CartRepository().addItem(OrderItem(item_id = dish), quantity) { result ->
            result.data?.let { cart ->
                itemCountLiveData.value = dish to (cart.items?.find { it.item_id == dish }?.quantity ?: 0)
                linkedDishLiveData.value = AddedLinkedDishInfoModel(dish)
            }
        }
    }

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var viewModel: MenuSearchViewModel? = null
    val accordionLiveData = MutableLiveData<MenuAccordionUpdateData>()
    /**
     * Sections currently expanded. Section has no equals override, so membership is by identity.
     */
    private val open = mutableSetOf<Section>()
    private lateinit var input: EditText
    private lateinit var results: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        viewModel = ViewModelProvider(this).get(MenuSearchViewModel::class.java)
        input = EditText(context)
        results = TextView(context)
        input.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) return@doAfterTextChanged
            viewModel?.queryLD?.value = text.toString()
            // The count shown is matchCount as it stands right after the query has been set.
            updateSearchState(this, true, viewModel?.matchCount ?: 0)
        }
        adapter = UniversalAdapter { parent, _ -> TextView(parent.context) }.holder(Section::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { section ->
            (itemView as TextView).text = section.title
            itemView.setOnClickListener { toggle(section) }
        }.holder(TextData::class.java, { UniversalAdapter.Holder(column(it.context, TextView(it.context), ZStepperV2(it.context, ZStepperV2.StepperType.BINARY))) }) { dish ->
            val (name, stepper) = (itemView as ViewGroup).let { it.getChildAt(0) as TextView to it.getChildAt(1) as ZStepperV2 }
            // Shows the formatted count string once the dish has a recorded count, and otherwise
            // just the name.
            name.text = viewModel?.itemCounts?.get(dish.text)?.let { getString(R.string.menu_search_count, dish.text, it) } ?: dish.text
            // Tapping the name adds one of the dish; the stepper's interaction takes one away.
            name.setOnClickListener { viewModel?.addDish(dish.text.orEmpty()) }
            stepper.count = viewModel?.itemCounts?.get(dish.text) ?: 0
            stepper.interaction = ZStepperV2.Interaction { viewModel?.addDish(dish.text.orEmpty(), -1) }
        }
        return column(context, input, results, button(context, getString(R.string.close_button)) {
            // Focus is cleared first; the posted runnable then runs from the input's message queue
            // after this click has finished.
            input.clearFocus()
            input.post(r(this, 10))
        }, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@MenuSearchFragment.adapter }.also { recyclerView = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accordionLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 21))
        AppEventBus.liveData(OrderUtils).observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 15))
        viewModel?.itemCountLiveData?.observe(viewLifecycleOwner, DispatchingObserver(this, 14))
        viewModel?.linkedDishLiveData?.observe(viewLifecycleOwner, LiveDataDispatcher(this, 18))
        viewModel?.addedDish?.observe(viewLifecycleOwner) { dish ->
            val row = adapter?.items?.indexOfFirst { (it as? TextData)?.text == dish } ?: -1
            if (row >= 0) accordionLiveData.value = MenuAccordionUpdateData(AccordionState.UPDATE, row, updateItemData = adapter!!.items[row])
        }
        PageApi.fetch("menu/search", Page::class.java) { page ->
            adapter?.setData(page?.sections.orEmpty())
            viewModel?.dishes = page?.sections.orEmpty().flatMap { it.dishes.orEmpty() }
        }
    }

    private fun toggle(section: Section) {
        val dishes = section.dishes.orEmpty().map { TextData(it) }
        // Dish rows go directly under their section, so the first one lands at the section's index
        // plus one.
        val below = adapter!!.items.indexOf(section) + 1
        // remove returns true when the section was open, which both closes it and picks REMOVE.
        // E.g. a section at index 2 with three dishes: the first tap adds three rows at 3, and the
        // second tap removes three rows from 3. The adapter list is not changed here; whatever
        // observes accordionLiveData applies the change.
        accordionLiveData.value = if (open.remove(section)) MenuAccordionUpdateData(AccordionState.REMOVE, below, count = dishes.size)
            else MenuAccordionUpdateData(AccordionState.ADD, below, dishes).also { open += section }
    }

    companion object {
        @JvmStatic
        fun updateSearchState(fragment: MenuSearchFragment, searching: Boolean, resultCount: Int) {
            // Clearing the text fires doAfterTextChanged with empty text, which returns early.
            if (!searching) fragment.input.text.clear()
            // The results line is visible only while searching, but its text is still updated when
            // hidden.
            fragment.results.visibility = if (searching) View.VISIBLE else View.GONE
            fragment.results.text = fragment.resources.getQuantityString(R.plurals.dishes_found, resultCount, resultCount)
        }
    }
}
