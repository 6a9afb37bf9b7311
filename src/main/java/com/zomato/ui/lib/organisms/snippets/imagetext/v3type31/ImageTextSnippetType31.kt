/*
 * Binds an image into a rounded image view that spans the width at its own height, deferring the
 * work with post.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.widget.LinearLayout
import com.google.android.exoplayer2.z0
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetType31(context: Context) : LinearLayout(context), DataBindable<ImageTextSnippetDataType31> {
    /**
     * Here -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
     */
    val imageView = ZRoundedImageView(context).also { addView(it, -1, -2) }

    override fun setData(data: ImageTextSnippetDataType31?) {
        // A null row or image returns before posting, leaving the earlier image shown.
        val image = data?.image ?: return
        post(z0(image, 6, this, imageView))
    }
}

class ImageTextSnippetDataType31(val image: ImageData? = null) : UniversalRvData
