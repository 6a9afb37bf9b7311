/*
 * Fragment whose view is the inflated binding root with a back button added, the button given
 * ViewClickDispatcher with kind 6; once the view exists, a runnable built from this fragment is
 * posted to the view's queue.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.i1
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.FragmentUpdateContact2faBinding
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.button

class UpdateContact2FAFragment : Fragment() {
    var binding: FragmentUpdateContact2faBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUpdateContact2faBinding.inflate(inflater, container).also { binding = it }.root.apply { (this as ViewGroup).addView(button(context, getString(R.string.back), ViewClickDispatcher(this@UpdateContact2FAFragment, 6))) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(i1(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means reads after the view is gone get null instead of stale
        // views.
        binding = null
    }
}
