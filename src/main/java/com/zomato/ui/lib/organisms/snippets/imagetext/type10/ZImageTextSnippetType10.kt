/*
 * Lays out a square image frame beside a title. setData sets the title, then posts a
 * SwitchRunnable built from this view and the inset, boxed in a Ref.IntRef, with 0 when data is
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.jvm.internal.Ref

/** A row of an image, set in by [imageInset] px, and its [title]. */
class ImageTextSnippetDataType10(val title: String? = null, val imageInset: Int = 0) : UniversalRvData

class ZImageTextSnippetType10(context: Context) : LinearLayout(context), DataBindable<ImageTextSnippetDataType10> {
    /**
     * 48 by 48 in raw pixels, since LayoutParams take pixels; only this class can replace the
     * frame.
     */
    var imageContainer: FrameLayout? = FrameLayout(context).also { addView(it, LayoutParams(IMAGE_SIZE, IMAGE_SIZE)) }
        private set
    private val titleView = TextView(context).also(::addView)

    override fun setData(data: ImageTextSnippetDataType10?) {
        titleView.text = data?.title
        post(SwitchRunnable(8, this, Ref.IntRef().apply { element = data?.imageInset ?: 0 }))
    }

    companion object {
        const val IMAGE_SIZE = 48
    }
}
