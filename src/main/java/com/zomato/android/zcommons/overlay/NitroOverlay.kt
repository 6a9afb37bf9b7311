package com.zomato.android.zcommons.overlay

import android.content.Context
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

open class NitroOverlay @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null) : android.widget.LinearLayout(context, attrs) {
    private val progress = ProgressBar(context)
    private val message = ZTextView(context)
    private val retry = ZButton(context)
    private var data = NitroOverlayData()
    private var clickInterface: OnClickListener? = null

    init {
        addView(column(context, progress, message, retry))
    }

    fun setItem(item: NitroOverlayData) {
        data = item
        val ncv = item.noContentViewData
        progress.visibility = if (item.overlayType == 2) VISIBLE else GONE
        message.visibility = if (item.overlayType == 1) VISIBLE else GONE
        retry.visibility = message.visibility
        message.text = ncv?.title?.takeIf { it.isNotEmpty() } ?: context.getString(if ((ncv?.type ?: item.ncvType) == 0) R.string.overlay_no_network else R.string.overlay_error)
        retry.text = ncv?.buttonText ?: context.getString(R.string.try_again)
        retry.setOnClickListener(item.ncvRefreshClickListener ?: clickInterface)
    }

    fun setOverlayType(type: Int) = setItem(data.apply { setOverlayType(type) })

    fun setOverlayClickInterface(listener: OnClickListener) {
        clickInterface = listener
        setItem(data)
    }
}
