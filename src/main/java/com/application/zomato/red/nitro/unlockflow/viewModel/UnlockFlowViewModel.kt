/*
 * Holds the close click listener and the interaction listener it reports to.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.lifecycle.ViewModel
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter

class UnlockFlowViewModel : ViewModel() {
    interface InteractionListener {
        fun onCloseClicked()
    }

    /**
     * lateinit: reading it before UnlockFlowFragment sets it throws.
     */
    lateinit var interactionListener: InteractionListener
    val closeClickListener = ListenerAdapter(this, 1)
}
