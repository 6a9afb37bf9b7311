package com.library.zomato.ordering.menucart.views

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
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Searching the menu's dishes (from the API) by the typed text; closing the search leaves search mode once the keyboard is gone. */
class MenuSearchFragment : Fragment() {
    class Page(val dishes: List<String>?)

    class MenuSearchViewModel : ViewModel() {
        val searchMode = MutableLiveData(false)
        var dishes: List<String> = emptyList()

        fun setSearchMode(searching: Boolean) {
            searchMode.value = searching
        }
    }

    var viewModel: MenuSearchViewModel? = null
    private lateinit var input: EditText
    private lateinit var results: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        viewModel = ViewModelProvider(this).get(MenuSearchViewModel::class.java)
        input = EditText(context)
        results = TextView(context)
        input.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) return@doAfterTextChanged
            viewModel?.setSearchMode(true)
            updateSearchState(this, true, viewModel?.dishes.orEmpty().count { it.contains(text, ignoreCase = true) })
        }
        return column(context, input, results, button(context, getString(R.string.menu_search_close)) {
            input.clearFocus()
            input.post(r(this, 10))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        PageLoader.load("menu/" + arguments?.getString("res_id") + "/dishes", Page::class.java) { viewModel?.dishes = it?.dishes.orEmpty() }

    companion object {
        /** Shows how many dishes match while [searching]; otherwise clears the search. */
        @JvmStatic
        fun updateSearchState(fragment: MenuSearchFragment, searching: Boolean, resultCount: Int) {
            if (!searching) fragment.input.text.clear()
            fragment.results.visibility = if (searching) View.VISIBLE else View.GONE
            fragment.results.text = fragment.resources.getQuantityString(R.plurals.dishes_found, resultCount, resultCount)
        }
    }
}
