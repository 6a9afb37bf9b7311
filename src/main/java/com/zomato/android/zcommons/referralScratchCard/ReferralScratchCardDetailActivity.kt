/*
 * Shows a code text and a copy icon in a plain linear layout. It then fills both from the page
 * fetched at referral/scratch_card, which is read as a ScratchCardCopyContainer.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer

class ReferralScratchCardDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = ZTextView(this)
        val copy = ZIconFontTextView(this)
        setContentView(LinearLayout(this).apply { addView(code); addView(copy) })
        PageApi.fetch("referral/scratch_card", ScratchCardCopyContainer::class.java) { container ->
            container ?: return@fetch
            code.text = container.title
            copy.text = container.copyIcon?.code
            // Clicks go to TypeFaqCardClickListener, which receives 9, this activity and the
            // fetched container.
            copy.setOnClickListener(TypeFaqCardClickListener(9, this, container))
        }
    }
}
