package com.zomato.reviewsFeed.feedback

import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.Button
import android.widget.EditText
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.view.SwitchingObserver
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.reviewsFeed.feedback.data.FeedbackPhotoData
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxSnippetVH
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class FeedbackFragment : CodeFragment({ context ->
    val fragment = this as FeedbackFragment
    val text = EditText(context).apply { doAfterTextChanged { fragment.submitEnabledLiveData.value = !it.isNullOrBlank() } }
    fragment.submittedLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 28))
    fragment.actionLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 26))
    fragment.recyclerView = list(context, fragment.questions)
    fragment.positionLD.observe(viewLifecycleOwner, DispatchingObserver(fragment, 25))
    PageApi.fetch("feedback", Page::class.java) { page ->
        page?.questions?.let { fragment.questions.setData(it + page.checkboxes.orEmpty()); fragment.positionLD.value = page.position }
        page?.questions?.indexOfFirst { it.text == fragment.arguments?.getString(TOPIC) }?.takeIf { it >= 0 }?.let { fragment.recyclerView.post(SwitchRunnable(6, fragment, it)) }
    }
    fragment.submitButton = button(context, getString(R.string.form_submit)) {
        PageApi.fetch("feedback/submit?text=" + Uri.encode(text.text.toString()), Submitted::class.java) {
            if (it == null) return@fetch
            it.action?.let { action -> fragment.actionLD.value = action } ?: fragment.submittedLD.setValue(null)
        }
    }
    val photos = column(context)
    fragment.photoLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(fragment, 25))
    PageApi.fetch("feedback/photos", Array<String>::class.java) { it?.forEachIndexed { i, uri -> photos.addView(button(context, uri) { fragment.photoLD.value = FeedbackPhotoData(FeedbackPhotoData.Photo(uri, true), i) }) } }
    fragment.submitEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(fragment, 24))
    column(context, fragment.recyclerView, text, fragment.submitButton, photos)
}), FeedbackCheckboxSnippetVH.Interaction {
    inner class FeedbackViewModel {
        val trackingEntityId get() = arguments?.getString("entity_id")
        val trackingEntityType get() = arguments?.getString("entity_type")
        val dataHolder = this

        fun getCurrentData() = this

        val rating get() = arguments?.getString("rating")?.toIntOrNull()
    }

    val viewModel: FeedbackViewModel? = FeedbackViewModel()
    val photoLD = MutableLiveData<FeedbackPhotoData?>()

    class Submitted(val action: ActionItemData?)

    val submittedLD = MutableLiveData<Void?>()
    val actionLD = MutableLiveData<ActionItemData?>()

    fun handleAction(action: ActionItemData?) = ActionItemResolver.resolve(action, requireActivity())
    val submitEnabledLiveData = MutableLiveData(false)
    lateinit var submitButton: Button

    class Page(val questions: List<TextData>? = null, val position: Int? = null, val checkboxes: List<FeedbackCheckboxSnippetVH.FeedbackCheckboxData>? = null)

    lateinit var recyclerView: RecyclerView
    val positionLD = MutableLiveData<Int?>()
    val questions = UniversalAdapter.textRows().holder(FeedbackCheckboxSnippetVH.FeedbackCheckboxData::class.java, { FeedbackCheckboxSnippetVH(CheckBox(it.context), this) }) { bind(it) }

    override fun onSuffixIconClicked(view: View, clickAction: ActionItemData, icon: IconData?) = handleAction(clickAction)

    companion object {
        const val TOPIC = "topic"
    }
}
