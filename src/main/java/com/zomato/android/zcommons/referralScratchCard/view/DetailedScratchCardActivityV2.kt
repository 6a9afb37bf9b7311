package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.button

/** A referral scratch card in full; its close button closes it. */
class DetailedScratchCardActivityV2 : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.close_button), ViewClickDispatcher(this, 21)))
    }

    fun closeScreen() = finish()
}
