/*
 * Shows a single button whose label and click action come from a fetched ButtonData; until the
 * response arrives the button is blank.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class GiftCardCustomisationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ZButton(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback checks this.view because the response may come after the view is destroyed;
        // then, or on a null response, nothing changes.
        PageApi.fetch("gift_card/customise", ButtonData::class.java) { button ->
            if (button == null || this.view == null) return@fetch
            (view as ZButton).text = button.text
            // The listener receives the CONTINUE code, this fragment and the fetched data.
            view.setOnClickListener(ActionDispatchClickListener(CONTINUE, this, button))
        }
    }

    companion object {
        private const val CONTINUE = 14
    }
}
