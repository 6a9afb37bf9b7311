package com.zomato.reviewsFeed.feedback

import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class FeedbackFragment : CodeFragment({ context ->
    val fragment = this as FeedbackFragment
    val text = EditText(context).apply { doAfterTextChanged { fragment.submitEnabledLiveData.value = !it.isNullOrBlank() } }
    fragment.submittedLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 28))
    fragment.actionLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 26))
    fragment.submitButton = button(context, getString(R.string.form_submit)) {
        PageApi.fetch("feedback/submit?text=" + Uri.encode(text.text.toString()), Submitted::class.java) {
            if (it == null) return@fetch
            it.action?.let { action -> fragment.actionLD.value = action } ?: fragment.submittedLD.setValue(null)
        }
    }
    column(context, text, fragment.submitButton)
}) {
    class Submitted(val action: ActionItemData?)

    val submittedLD = MutableLiveData<Void?>()
    val actionLD = MutableLiveData<ActionItemData?>()

    fun handleAction(action: ActionItemData?) = ActionItemResolver.resolve(action, requireActivity())
    val submitEnabledLiveData = MutableLiveData(false)
    lateinit var submitButton: Button
}
