package com.zomato.android.zcommons.overlay

import android.view.View
import com.zomato.android.zcommons.nocontentview.NoContentViewData

class NitroOverlayData {
    @JvmField var overlayType = 0
    @JvmField var ncvType = 1
    @JvmField var sizeType = 0
    @JvmField var progressBarType = 0
    @JvmField var noContentViewData: NoContentViewData? = null
    @JvmField var ncvRefreshClickListener: View.OnClickListener? = null

    fun setOverlayType(type: Int) {
        overlayType = type
    }

    fun setNcvType(type: Int) {
        ncvType = type
    }

    fun setSizeType(type: Int) {
        sizeType = type
    }

    fun setProgressBarType(type: Int) {
        progressBarType = type
    }

    fun setNoContentViewData(data: NoContentViewData?) {
        noContentViewData = data
    }

    fun setNcvRefreshClickListener(listener: View.OnClickListener?) {
        ncvRefreshClickListener = listener
    }
}
