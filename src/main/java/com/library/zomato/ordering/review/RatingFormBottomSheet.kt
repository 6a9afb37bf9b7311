/*
 * RatingFormViewModel fetches a GenericFormBottomSheetData page and publishes its items. The sheet
 * redraws one button per item whenever items change. A tap posts an Event tagged CHOICE to
 * choiceEvent, and a LiveDataObserverDispatcher built with this sheet handles it.
 */
package com.library.zomato.ordering.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.commons.events.Event
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The rating form whose API page the link's "url" names: a choice loads the form that follows it, or opens its own choices in place. */
class RatingFormBottomSheet : DialogFragment() {
    class RatingFormViewModel : ViewModel() {
        val items = MutableLiveData<List<GenericFormBottomSheetData>>()
        val choiceEvent = MutableLiveData<Event>()

        /**
         * A missing url becomes an empty path. A null page leaves the current items unchanged.
         */
        fun loadBottomSheetContent(data: GenericFormBottomSheetData) =
            PageApi.fetch(data.apiData?.url.orEmpty(), GenericFormBottomSheetData::class.java) { page -> page?.let(::refreshBottomSheetItems) }

        fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
            // Null items become an empty list, which clears every button.
            items.value = data.items.orEmpty()
        }
    }

    /**
     * Set in onViewCreated; null before then.
     */
    var viewModel: RatingFormViewModel? = null
    private lateinit var content: LinearLayout

    /**
     * Valid only after onCreateView; calling it earlier throws.
     */
    fun getContentContainer() = content

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context).also { content = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this sheet, so the same ViewModel instance survives rotation.
        val model = ViewModelProvider(this).get(RatingFormViewModel::class.java).also { viewModel = it }
        model.items.observe(viewLifecycleOwner) { items ->
            content.removeAllViews()
            items.forEach { choice -> content.addView(button(view.context, choice.title) { model.choiceEvent.value = Event(CHOICE, choice) }) }
        }
        model.choiceEvent.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 23))
        // Runs on every onViewCreated, including after rotation. The first page comes from the url
        // argument, e.g. "form/1" fetches form/1.
        model.loadBottomSheetContent(GenericFormBottomSheetData(apiData = ApiCallActionData(arguments?.getString("url"))))
    }

    companion object {
        const val CHOICE = "rating_form_choice"
    }
}
