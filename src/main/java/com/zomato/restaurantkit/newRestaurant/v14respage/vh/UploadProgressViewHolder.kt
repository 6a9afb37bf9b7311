package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.content.Context
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An upload's row: its state, and a button that hands the upload's action to [interaction]. */
class UploadProgressViewHolder(context: Context, val interaction: Interaction?) {
    class UploadData(val state: String?) : UniversalRvData

    interface Interaction {
        fun onUploadActionClicked()
    }

    var uploadData: UploadData? = null
    val view: ZButton = object : ZButton(context), DataBindable<UploadData> {
        override fun setData(data: UploadData?) {
            uploadData = data
            text = context.getString(R.string.restaurant_upload_cancel, data?.state)
        }
    }.apply { setOnClickListener(ViewClickDispatcher(this@UploadProgressViewHolder, 29)) }
}
