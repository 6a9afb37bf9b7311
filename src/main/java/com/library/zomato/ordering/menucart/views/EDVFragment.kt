/*
 * EDVFragment fetches "menu/edv" and keeps the page. For each step it adds a button and a
 * container that hosts an EDVCustomisationFragment carrying that step's index. Pressing a step's
 * button writes its index to positionLD. Each child reaches the parent through parentFragment and
 * observes positionLD. getCustomisationItems returns a step's items by index from the stored page.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.textAdapter

class EDVFragment : CodeFragment({ context ->
    val fragment = this as EDVFragment
    val steps = column(context)
    fragment.titleLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 11))
    PageApi.fetch("menu/edv", Page::class.java) { page ->
        fragment.page = page
        fragment.titleLD.value = page?.title
        page?.steps?.forEachIndexed { i, step ->
            val box = FrameLayout(context).apply { id = View.generateViewId() }
            steps.addView(button(context, step.title) { fragment.positionLD.value = i })
            steps.addView(box)
            // Each container gets a freshly generated id; commit is asynchronous, so the children
            // attach after this callback returns.
            childFragmentManager.beginTransaction().add(box.id, EDVCustomisationFragment().also { it.position = i }).commit()
        }
    }
    /**
     * The lazily built title view sits above the step list.
     */
    column(context, fragment.title, steps)
}) {
    class Step(val title: String?, val items: List<TextData>?)

    class Page(val title: String?, val steps: List<Step>?)

    var page: Page? = null
    val positionLD = MutableLiveData<Int?>()

    // Returns null before the page arrives or for an index outside the steps; for example,
    // position 3 with two steps gives null.
    fun getCustomisationItems(position: Int) = page?.steps?.getOrNull(position)?.items
    val titleLD = MutableLiveData<String?>()
    val title by lazy { ZTextView(requireContext()) }
}

class EDVCustomisationFragment : CodeFragment({ context ->
    val fragment = this as EDVCustomisationFragment
    /**
     * If the parent is not an EDVFragment, the property is null and nothing is observed.
     */
    fragment.menuCartViewModel?.positionLD?.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 10))
    listView(context, fragment.adapter!!)
}) {
    // Set by EDVFragment before the child is added; it stays 0 otherwise.
    var position = 0
    var adapter: UniversalAdapter? = textAdapter()
    val menuCartViewModel get() = parentFragment as? EDVFragment
}
