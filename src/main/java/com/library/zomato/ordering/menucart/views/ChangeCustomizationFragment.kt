package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import androidx.fragment.app.DialogFragment
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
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
class ChangeCustomizationFragment : DialogFragment() {
    class Page(val title: String? = null, val choices: List<String>? = null)

    class ChangeCustomizationViewModel : ViewModel() {
        val picked = MutableLiveData<CustomizationHelperData>()
        val summary = MutableLiveData<String?>()

        fun updateCustomization(data: CustomizationHelperData) =
            PageApi.fetch("menu/customisation/update?item_id=${data.itemId}&choices=${data.choiceIds.orEmpty().joinToString(",")}", Page::class.java) { summary.value = it?.title }
    }

    fun getViewModel() = ViewModelProvider(this).get(ChangeCustomizationViewModel::class.java)

    /** The dish's customisation to open on the menu, and the sheet's close. */
    val customiseLiveData = MutableLiveData<Bundle>()
    val closeLiveData = MutableLiveData<Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as ViewGroup
        val summary = TextView(view.context).also(root::addView)
        getViewModel().summary.observe(viewLifecycleOwner) { summary.text = it }
        getViewModel().picked.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 17))
        root.addView(button(view.context, getString(R.string.customise)) { customiseLiveData.value = Bundle().apply { putString("title", arguments?.getString("item_id")) } })
        root.addView(button(view.context, getString(R.string.close_button)) { closeLiveData.value = Unit })
        customiseLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 13))
        closeLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 17))
        PageApi.fetch("menu/customisation/choices", Page::class.java) { page ->
            page?.choices?.forEach { choice ->
                root.addView(button(view.context, choice) { getViewModel().picked.value = CustomizationHelperData(arguments?.getString("item_id").orEmpty(), listOf(choice)) })
            }
        }
    }
}
