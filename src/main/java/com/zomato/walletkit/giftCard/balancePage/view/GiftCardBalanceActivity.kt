/*
 * Shows one button described by ButtonData from the launching intent; its click goes to a listener
 * given this activity and that data.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class GiftCardBalanceActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: a missing or different-typed value makes the cast throw in
        // onCreate.
        val button = intent.getSerializableExtra(EXTRA_BUTTON) as ButtonData
        setContentView(ZButton(this).apply {
            text = button.text
            setOnClickListener(ThankYouClickListener(17, this@GiftCardBalanceActivity, button))
        })
    }

    companion object {
        const val EXTRA_BUTTON = "button"
    }
}
