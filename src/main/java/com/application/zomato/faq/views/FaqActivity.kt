package com.application.zomato.faq.views

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A help page under its toolbar: the toolbar's left button closes it, retry loads it again. */
class FaqActivity : FragmentActivity(), GenericFaqToolbar.ButtonListener, GenericFaqToolbar.RetryClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GenericFaqToolbar(this).also {
            it.buttonListener = this
            it.retryClickListener = this
            it.buttonBar = GenericFaqToolbar.ButtonBar(ButtonData(getString(R.string.faq_close)))
        })
    }

    override fun onTextButtonItemClicked() = finish()

    override fun onRetryClicked() = recreate()
}
