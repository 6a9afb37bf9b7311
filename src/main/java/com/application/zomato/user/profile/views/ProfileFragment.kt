package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button

/** The profile of a signed-out user: logging in opens the login screen. */
class ProfileFragment : Fragment() {
    val loginLiveData = MutableLiveData<Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(inflater.context, getString(R.string.profile_log_in)) { loginLiveData.value = Unit }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = loginLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 7))
}
