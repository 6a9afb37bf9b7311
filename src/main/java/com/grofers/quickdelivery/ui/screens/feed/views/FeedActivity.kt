package com.grofers.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

class FeedActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.feed_select_address), ClickActionListener(this, 8)))
    }
}
