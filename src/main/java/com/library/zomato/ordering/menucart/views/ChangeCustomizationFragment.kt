/*
 * A dialog whose root column starts with a RecyclerView; onViewCreated then appends a summary
 * text, a loader, Customise and Close buttons, and later one button per fetched choice. The
 * choices request fills the buttons, the optional current customisation and the carousel rows in
 * one callback. Picking a choice builds CustomizationHelperData for the "item_id" argument and
 * stores it in the view model's picked LiveData. updateCustomization posts an item's choices to
 * the update endpoint and feeds the answer's title into summary, which the dialog displays.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter

/** Changing a dish's customisation (the link's "item_id"): a choice from the API, once picked, is sent to it, whose answer shows; customisations and banners go round. */
class ChangeCustomizationFragment : DialogFragment() {
    /**
     * The response shape for both endpoints; every field is nullable, so a field the server leaves
     * out removes that part of the dialog.
     */
    class Page(val title: String? = null, val choices: List<String>? = null, val customisations: List<String>? = null, val banners: List<String>? = null, val current: CustomizationHelperData? = null)

    class ChangeCustomizationViewModel : ViewModel() {
        val picked = MutableLiveData<CustomizationHelperData>()
        val summary = MutableLiveData<String?>()

        /**
         * Choice ids are joined with commas; for example, itemId "7" with ["a","b"] gives
         * "...?item_id=7&choices=a,b", and null choices give "choices=". Only the answer's title
         * is kept, and a null answer sets summary to null.
         */
        fun updateCustomization(data: CustomizationHelperData) =
            PageApi.fetch("menu/customisation/update?item_id=${data.itemId}&choices=${data.choiceIds.orEmpty().joinToString(",")}", Page::class.java) { summary.value = it?.title }
    }

    /**
     * Carousel rows for the adapter, written by the choices callback and observed in
     * onViewCreated.
     */
    val rowsLiveData = MutableLiveData<List<*>>()
    private val adapter = BaseRvAdapter().apply {
        holder(MenuCustomisationCarouselVH.CustomisationsData::class.java, ::MenuCustomisationCarouselVH) { bind(it) }
        holder(AutoScrollCarouselVH.AutoScrollCarouselData::class.java, ::AutoScrollCarouselVH) { bind(it) }
    }

    fun getAdapter() = adapter

    /**
     * ViewModelProvider(this) is scoped to this fragment, so every call, and
     * getCustomizationViewModel, returns the same instance while the fragment lives.
     */
    fun getViewModel() = ViewModelProvider(this).get(ChangeCustomizationViewModel::class.java)

    fun getCustomizationViewModel() = getViewModel()

    val currentLD = MutableLiveData<CustomizationHelperData?>()
    /**
     * Built on first use, which may be an updateState call; it joins the layout only in
     * onViewCreated.
     */
    private val loader by lazy { ProgressBar(context) }

    fun updateState(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    val customiseLiveData = MutableLiveData<Bundle>()
    val closeLiveData = MutableLiveData<Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(inflater.context); it.adapter = adapter })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the root returned by onCreateView is a
        // ViewGroup.
        val root = view as ViewGroup
        // Added after the list, so it appears below it; the summary observer below updates its
        // text.
        val summary = TextView(view.context).also(root::addView)
        root.addView(loader)
        currentLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 13))
        getViewModel().summary.observe(viewLifecycleOwner) { summary.text = it }
        getViewModel().picked.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 17))
        rowsLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 14))
        // The bundle's "title" holds the item_id argument, or null when there are no arguments.
        root.addView(button(view.context, getString(R.string.customise)) { customiseLiveData.value = Bundle().apply { putString("title", arguments?.getString("item_id")) } })
        root.addView(button(view.context, getString(R.string.close_button)) { closeLiveData.value = Unit })
        customiseLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 13))
        closeLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 17))
        // Choice buttons are added in response order after the Close button. Each one sets picked
        // with the item_id, or an empty string, and a one-element choice list. A null page adds no
        // buttons and sets an empty row list.
        PageApi.fetch("menu/customisation/choices", Page::class.java) { page ->
            page?.choices?.forEach { choice ->
                root.addView(button(view.context, choice) { getViewModel().picked.value = CustomizationHelperData(arguments?.getString("item_id").orEmpty(), listOf(choice)) })
            }
            // Only a present value is posted, so a missing current field leaves any earlier value
            // in place.
            page?.current?.let { currentLD.value = it }
            // listOfNotNull drops a missing carousel; for example, a page with banners only yields
            // a single row.
            rowsLiveData.value = listOfNotNull(
                page?.customisations?.let { MenuCustomisationCarouselVH.CustomisationsData(MenuCustomisationCarouselVH.CarouselData(it)) },
                page?.banners?.let { AutoScrollCarouselVH.AutoScrollCarouselData(it) }
            )
        }
    }
}
