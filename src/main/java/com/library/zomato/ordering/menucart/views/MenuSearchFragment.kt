package com.library.zomato.ordering.menucart.views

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter { parent, _ -> TextView(parent.context) }.holder(Section::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { section ->
            (itemView as TextView).text = section.title
            itemView.setOnClickListener { toggle(section) }
        }.holder(TextData::class.java, { UniversalAdapter.Holder(TextView(it.context)) }) { (itemView as TextView).text = it.text }
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@MenuSearchFragment.adapter }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accordionLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 21))
        PageApi.fetch("menu/search", Page::class.java) { page -> adapter?.setData(page?.sections.orEmpty()) }
    }

    private fun toggle(section: Section) {
        val dishes = section.dishes.orEmpty().map { TextData(it) }
        val below = adapter!!.items.indexOf(section) + 1
        accordionLiveData.value = if (open.remove(section)) MenuAccordionUpdateData(AccordionState.REMOVE, below, count = dishes.size)
            else MenuAccordionUpdateData(AccordionState.ADD, below, dishes).also { open += section }
    }
}
