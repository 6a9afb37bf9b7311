package com.zomato.reviewsFeed.feedback

import android.net.Uri
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The user's feedback: once the app's API has it, the screen closes. */
class FeedbackFragment : CodeFragment({ context ->
    val fragment = this as FeedbackFragment
    val text = EditText(context)
    fragment.submittedLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 28))
    column(context, text, button(context, getString(R.string.form_submit)) {
        PageApi.fetch("feedback/submit?text=" + Uri.encode(text.text.toString()), Any::class.java) { if (it != null) fragment.submittedLD.value = null }
    })
}) {
    val submittedLD = MutableLiveData<Void?>()
}
