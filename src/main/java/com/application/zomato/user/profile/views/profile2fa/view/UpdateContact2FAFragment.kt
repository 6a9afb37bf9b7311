package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.i1
import androidx.fragment.app.Fragment
import com.application.zomato.databinding.FragmentUpdateContact2faBinding

/** Asks for the new contact of two-factor sign-in; the keyboard opens on its field once shown. */
class UpdateContact2FAFragment : Fragment() {
    var binding: FragmentUpdateContact2faBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUpdateContact2faBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(i1(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
