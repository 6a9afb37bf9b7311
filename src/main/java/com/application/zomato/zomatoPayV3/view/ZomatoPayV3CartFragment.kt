package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.View
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.button

/** The app's pay-at-table cart: its header and the API's note to a signed-out user come from its page. */
class ZomatoPayV3CartFragment : com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() {
    class Page(val title: String?, val loggedOutText: TextData?)

    val loggedOutLiveData = MutableLiveData<ZTextData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.addView(button(requireContext(), getString(R.string.zpay_clear), ActionClickListener(this, 6)))
        loggedOutLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 8))
        PageApi.fetch("zpay/cart", Page::class.java) { page ->
            binding.headerTitle.text = page?.title
            loggedOutLiveData.value = page?.loggedOutText?.let { ZTextData.create(23, it) }
        }
    }
}
