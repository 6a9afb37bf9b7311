package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.column

/** Sending a gift: the API's page gives its billboard and its button. */
class GiftingFragment : Fragment() {
    val pageLiveData = MutableLiveData<GiftingPageFetchResponse>()
    lateinit var billBoardContainer: ViewGroup
    lateinit var billBoardLayout: View
    lateinit var billboardImage: ImageView
    lateinit var bottomButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        billboardImage = ImageView(context)
        billBoardLayout = FrameLayout(context).apply { addView(billboardImage, ViewGroup.LayoutParams(-1, -2)) }
        bottomButton = ZButton(context)
        billBoardContainer = column(context, billBoardLayout, bottomButton)
        return billBoardContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 11))
        PageLoader.load("gifting", GiftingPageFetchResponse::class.java) { page -> page?.let { pageLiveData.value = it } }
    }
}
