package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.content.Context
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UploadProgressViewHolder(context: Context, val interaction: Interaction?) {
    class UploadData(val state: String?) : UniversalRvData

    interface Interaction {
        fun onUploadActionClicked()
    }

    val view = object : TextSnippet<UploadData>(context, { context.getString(R.string.restaurant_upload_cancel, it.state) }, { ViewClickDispatcher(this@UploadProgressViewHolder, 29) }) {}
    val uploadData get() = view.item
}
