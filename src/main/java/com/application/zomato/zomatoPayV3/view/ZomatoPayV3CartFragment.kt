package com.application.zomato.zomatoPayV3.view

import android.widget.FrameLayout
import androidx.camera.camera2.internal.n
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.utils.button

/** The app's pay-at-table cart, with the card's CVV step in its own container. */
class ZomatoPayV3CartFragment : com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.addView(button(requireContext(), getString(R.string.zpay_clear), ActionClickListener(this, 6)))
        binding.root.addView(FrameLayout(requireContext()).apply { id = R.id.no_cvv_flow_container })
        view.post(n(this, 3))
    }
}
