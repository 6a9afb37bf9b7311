/*
 * Lays out a loading text, a pull-to-refresh list and a button label in one column. The fetched
 * page goes into ZPLViewModel, which holds the picked id and chooses the button text; the row
 * callback handles a pick itself, while an unpick only posts the snippet's id to
 * unselectedSnippetId for its observer.
 */
package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType38VR

/** The prediction league page from the API: a tap picks a team's snippet, a tap on the picked one unpicks it; the button tells what to do next. */
class ZPLFragment : Fragment() {
    class Page(val snippets: List<V2ImageTextSnippetDataType38>?, val button: ButtonData?, val selectedButton: ButtonData?)

    class ZPLViewModel : ViewModel() {
        var page: Page? = null
        /**
         * Only one id is held, so picking a second snippet replaces it without posting on
         * unselectedSnippetId.
         */
        private var selectedId: Int? = null
        val unselectedSnippetId = MutableLiveData<String?>()

        /**
         * With nothing picked it gives the page's button, with a pick it gives selectedButton;
         * both are null before a page arrives.
         */
        fun getButtonData() = if (selectedId == null) page?.button else page?.selectedButton

        fun onSnippetTapped(data: V2ImageTextSnippetDataType38) {
            if (data.isSelected) {
                selectedId = null
                unselectedSnippetId.value = data.id.toString()
            } else {
                selectedId = data.id
            }
        }
    }

    var viewModel: ZPLViewModel? = null
    var adapter: UniversalAdapter? = null
    var buttonTextView: TextView? = null
    var stateView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    val loadedLD = MutableLiveData<Boolean?>()

    /**
     * Does nothing before onCreateView has built the layout.
     */
    fun setRefreshState(refreshing: Boolean) {
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the fragment, so the same model comes back when the view is rebuilt.
        val model = ViewModelProvider(this).get(ZPLViewModel::class.java).also { viewModel = it }
        adapter = UniversalAdapter { parent, _ ->
            V2ImageTextSnippetType38VR(parent.context) { data ->
                val picked = !data.isSelected
                model.onSnippetTapped(data)
                if (picked) {
                    data.isSelected = true
                    // Finds the row with indexOf on the adapter's items and sends a selection
                    // payload, so only that row rebinds.
                    adapter?.notifyItemChanged(adapter!!.items.indexOf(data), V2ImageTextSnippetType38VR.SelectionPayload(true))
                    buttonTextView?.text = model.getButtonData()?.text
                }
            }
        }
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@ZPLFragment.adapter }
        stateView = TextView(inflater.context).apply { setText(com.application.zomato.R.string.home_loading) }
        swipeRefreshLayout = SwipeRefreshLayout(inflater.context).apply { addView(list) }
        return column(inflater.context, stateView!!, swipeRefreshLayout!!, TextView(inflater.context).also { buttonTextView = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set in onCreateView, which the fragment lifecycle always runs first.
        val model = viewModel!!
        model.unselectedSnippetId.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 9))
        loadedLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 3))
        PageApi.fetch("zpl", Page::class.java) { page ->
            model.page = page
            adapter?.setData(page?.snippets.orEmpty())
            // The view model keeps selectedId when the view is recreated, so a reload can show the
            // selectedButton text.
            buttonTextView?.text = model.getButtonData()?.text
            // True when a page arrived, false when the fetch returned null.
            loadedLD.value = page != null
        }
    }
}
