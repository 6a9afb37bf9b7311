package com.zomato.reviewsFeed.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Feedback on the feed: it can be submitted once something is written. */
class FeedbackFragment : Fragment() {
    val submitEnabledLiveData = MutableLiveData<Boolean>(false)
    lateinit var submitButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = EditText(inflater.context).apply { doAfterTextChanged { submitEnabledLiveData.value = !it.isNullOrBlank() } }
        submitButton = button(inflater.context, getString(R.string.feedback_submit))
        return column(inflater.context, text, submitButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = submitEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 24))
}
