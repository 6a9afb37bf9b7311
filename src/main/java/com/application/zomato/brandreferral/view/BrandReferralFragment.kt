package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button

/** A brand's referral: collecting it asks the API, whose page then shows in the referral's own screen. */
class BrandReferralFragment : Fragment() {
    val responseLiveData = MutableLiveData<BrandReferralResponse?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = button(inflater.context, getString(R.string.brand_referral_collect)) {
        PageApi.fetch("brand_referral/collect", BrandReferralResponse::class.java) { page -> page?.let { responseLiveData.value = it } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = responseLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 1))
}
