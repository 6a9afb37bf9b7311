/*
 * Image view that shows the image from the bound item.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.widget.ImageView
import com.zomato.library.locations.search.recyclerview.viewmodel.ImageItemVM
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageLocationView(context: Context) : ImageView(context), DataBindable<ImageItemVM> {
    /**
     * A null view model or item passes null image data to setImageData.
     */
    override fun setData(data: ImageItemVM?) = AtomicViewUtils.setImageData(this, data?.item?.image)
}
