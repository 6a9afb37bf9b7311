package com.zomato.reviewsFeed.feedback

import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.view.SwitchingObserver
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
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
    fragment.recyclerView = list(context, fragment.questions)
    fragment.positionLD.observe(viewLifecycleOwner, DispatchingObserver(fragment, 25))
    PageApi.fetch("feedback", Page::class.java) { page ->
        page?.questions?.let { fragment.questions.setData(it); fragment.positionLD.value = page.position }
        page?.questions?.indexOfFirst { it.text == fragment.arguments?.getString(TOPIC) }?.takeIf { it >= 0 }?.let { fragment.recyclerView.post(SwitchRunnable(6, fragment, it)) }
    }
    fragment.submitButton = button(context, getString(R.string.form_submit)) {
        PageApi.fetch("feedback/submit?text=" + Uri.encode(text.text.toString()), Any::class.java) { if (it != null) fragment.submittedLD.value = null }
    }
    fragment.submitEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(fragment, 24))
    column(context, fragment.recyclerView, text, fragment.submitButton)
}) {
    val submittedLD = MutableLiveData<Void?>()
    val submitEnabledLiveData = MutableLiveData(false)
    lateinit var submitButton: Button

    class Page(val questions: List<TextData>? = null, val position: Int? = null)

    lateinit var recyclerView: RecyclerView
    val positionLD = MutableLiveData<Int?>()
    val questions = UniversalAdapter.textRows()

    companion object {
        /** The question the feedback is about, scrolled to once the questions come. */
        const val TOPIC = "topic"
    }
}
