/*
 * Builds the gifting screen in code: a billboard image inside a frame, full width and wrap-content
 * high, stacked above a ZButton in a column that becomes the root view. All views are assigned
 * before pageLiveData is observed, so the observer finds them set. Only a non-null fetched page is
 * posted, so a failed fetch leaves the views as they were built.
 */
package com.library.zomato.ordering.gifting

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column

/** Sending a gift: the API's page gives its billboard and its button. */
class GiftingFragment : CodeFragment({ context ->
    with(this as GiftingFragment) {
        billboardImage = ImageView(context)
        billBoardLayout = FrameLayout(context).apply { addView(billboardImage, ViewGroup.LayoutParams(-1, -2)) }
        bottomButton = ZButton(context)
        billBoardContainer = column(context, billBoardLayout, bottomButton)
        pageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 11))
        PageApi.fetch("gifting", GiftingPageFetchResponse::class.java) { page -> page?.let { pageLiveData.value = it } }
        billBoardContainer
    }
}) {
    val pageLiveData = MutableLiveData<GiftingPageFetchResponse>()
    lateinit var billBoardContainer: ViewGroup
    lateinit var billBoardLayout: View
    lateinit var billboardImage: ImageView
    lateinit var bottomButton: ZButton
}
