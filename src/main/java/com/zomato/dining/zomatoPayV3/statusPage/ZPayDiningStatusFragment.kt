package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable

/** The dining payment status page: its status fades in once laid out, and its host hears of it. */
class ZPayDiningStatusFragment : Fragment() {
    var diningStatusActions: ZPayDiningStatusActions? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        diningStatusActions = context as? ZPayDiningStatusActions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zpay_dining_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val animatedViewContainer = view.findViewById<FrameLayout>(R.id.animated_view_container)
        animatedViewContainer.post(DispatchRunnable(11, this, animatedViewContainer))
    }
}
