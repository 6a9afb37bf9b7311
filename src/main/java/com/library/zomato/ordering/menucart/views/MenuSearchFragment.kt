package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.viewmodels.MenuLinkedDishViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's search results from the API: a section's header opens its dishes under it, or closes them. */
class MenuSearchFragment : Fragment() {
    class Section(val title: String? = null, val dishes: List<String>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    class Page(val sections: List<Section>?)

    var adapter: UniversalAdapter? = null
    val accordionLiveData = MutableLiveData<MenuAccordionUpdateData>()
    private val open = mutableSetOf<Section>()
    val viewModel by lazy { ViewModelProvider(this).get(MenuSearchViewModel::class.java) }

    /** A dish tapped is added to the cart through the API, whose answer gives the dish's count there. */
    class MenuSearchViewModel : ViewModel(), MenuLinkedDishViewModel {
        val itemCounts = HashMap<String, Int>()
        val addedDish = MutableLiveData<String?>()
        val itemCountLiveData = MutableLiveData<Pair<String, Int>>()
        val linkedDishLiveData = MutableLiveData<AddedLinkedDishInfoModel?>()

        override fun updateItemCount(count: Int, itemId: String) {
            itemCounts[itemId] = count
        }

        override fun onLinkedDishAdded(model: AddedLinkedDishInfoModel) {
            addedDish.value = model.itemName
        }

        fun addDish(dish: String) = CartRepository().addItem(OrderItem(item_id = dish), 1) { result ->
            result.data?.let { cart ->
                itemCountLiveData.value = dish to (cart.items?.find { it.item_id == dish }?.quantity ?: 0)
                linkedDishLiveData.value = AddedLinkedDishInfoModel(dish)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter { parent, _ -> TextView(parent.context) }.holder(Section::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { section ->
            (itemView as TextView).text = section.title
            itemView.setOnClickListener { toggle(section) }
        }.holder(TextData::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { dish ->
            (itemView as TextView).text = viewModel.itemCounts[dish.text]?.let { getString(R.string.menu_search_count, dish.text, it) } ?: dish.text
            itemView.setOnClickListener { viewModel.addDish(dish.text.orEmpty()) }
        }
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@MenuSearchFragment.adapter }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accordionLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 21))
        viewModel.itemCountLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 14))
        viewModel.linkedDishLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 18))
        viewModel.addedDish.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        PageApi.fetch("menu/search", Page::class.java) { page -> adapter?.setData(page?.sections.orEmpty()) }
    }

    private fun toggle(section: Section) {
        val dishes = section.dishes.orEmpty().map { TextData(it) }
        val below = adapter!!.items.indexOf(section) + 1
        accordionLiveData.value = if (open.remove(section)) MenuAccordionUpdateData(AccordionState.REMOVE, below, count = dishes.size)
            else MenuAccordionUpdateData(AccordionState.ADD, below, dishes).also { open += section }
    }
}
