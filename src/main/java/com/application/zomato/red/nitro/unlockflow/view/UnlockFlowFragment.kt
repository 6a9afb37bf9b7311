/*
 * Unlock flow screen with a title from the "title" argument and a close button. The ViewModel's
 * click listener calls back into this fragment, which finishes the activity.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class UnlockFlowFragment : Fragment(), UnlockFlowViewModel.InteractionListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = ViewModelProvider(this).get(UnlockFlowViewModel::class.java)
        // Set on every view creation, so the retained ViewModel calls the current fragment, and
        // set before the button can be clicked.
        vm.interactionListener = this
        val title = TextView(inflater.context).apply { text = arguments?.getString("title") }
        return column(inflater.context, title, button(inflater.context, getString(R.string.close_button), vm.closeClickListener))
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    override fun onCloseClicked() = requireActivity().finish()
}
