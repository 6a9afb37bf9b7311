package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Changing a dish's customisation (the link's "item_id"): a choice from the API, once picked, is sent to the API, whose answer shows. */
class ChangeCustomizationFragment : Fragment() {
    class Page(val title: String? = null, val choices: List<String>? = null)

    class ChangeCustomizationViewModel : ViewModel() {
        val picked = MutableLiveData<CustomizationHelperData>()
        val summary = MutableLiveData<String?>()

        fun updateCustomization(data: CustomizationHelperData) =
            PageApi.fetch("menu/customisation/update?item_id=${data.itemId}&choices=${data.choiceIds.orEmpty().joinToString(",")}", Page::class.java) { summary.value = it?.title }
    }

    fun getViewModel() = ViewModelProvider(this).get(ChangeCustomizationViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as ViewGroup
        val summary = TextView(view.context).also(root::addView)
        getViewModel().summary.observe(viewLifecycleOwner) { summary.text = it }
        getViewModel().picked.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 17))
        PageApi.fetch("menu/customisation/choices", Page::class.java) { page ->
            page?.choices?.forEach { choice ->
                root.addView(button(view.context, choice) { getViewModel().picked.value = CustomizationHelperData(arguments?.getString("item_id").orEmpty(), listOf(choice)) })
            }
        }
    }
}
