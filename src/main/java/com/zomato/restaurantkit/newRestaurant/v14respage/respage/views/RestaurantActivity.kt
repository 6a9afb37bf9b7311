package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class RestaurantActivity : FragmentActivity(), UploadProgressViewHolder.Interaction {
    private val uploads = UniversalAdapter { parent, _ -> UploadProgressViewHolder(parent.context, this).view }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.back), ViewClickDispatcher(this, 28)),
            button(this, getString(R.string.restaurant_upload_photo), ViewClickDispatcher({ uploads.addItems(listOf(UploadProgressViewHolder.UploadData("uploading"))) }, 22)),
            RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = uploads }))
    }

    override fun onUploadActionClicked() = uploads.clearItems()
}
