package com.zomato.reviewsFeed.feedback

import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class FeedbackFragment : CodeFragment({ context ->
    val fragment = this as FeedbackFragment
    val text = EditText(context).apply { doAfterTextChanged { fragment.submitEnabledLiveData.value = !it.isNullOrBlank() } }
    fragment.submittedLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 28))
    fragment.submitButton = button(context, getString(R.string.form_submit)) {
        PageApi.fetch("feedback/submit?text=" + Uri.encode(text.text.toString()), Any::class.java) { if (it != null) fragment.submittedLD.value = null }
    }
    fragment.submitEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(fragment, 24))
    column(context, text, fragment.submitButton)
}) {
    val submittedLD = MutableLiveData<Void?>()
    val submitEnabledLiveData = MutableLiveData(false)
    lateinit var submitButton: Button
}
