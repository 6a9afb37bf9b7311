package com.zomato.reviewsFeed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The reviews screen: its button ([EXTRA_BUTTON]) takes the action it carries. */
class ReviewActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val button = intent.getSerializableExtra(EXTRA_BUTTON) as ButtonData
        setContentView(ZButton(this).apply {
            text = button.text
            setOnClickListener(ThankYouClickListener(13, button, this@ReviewActivity))
        })
    }

    companion object {
        const val EXTRA_BUTTON = "button"
    }
}
