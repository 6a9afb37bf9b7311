/*
 * Inflates a layout holding an image and a title, then binds TextData into the title and ImageData
 * into the image through AtomicViewUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ZImageTextSnippetType33 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onImageTextType33Clicked()
    }

    private val image: ImageView
    private val title: ZTextView
    private var interaction: Interaction? = null

    /**
     * The views are looked up right after inflation, so the inflated layout must contain the ids
     * image and title.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        // The listener reads interaction on every tap, so setInteraction may run before or after
        // construction. While interaction is null, taps do nothing.
        setOnClickListener { interaction?.onImageTextType33Clicked() }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(titleData: TextData?, imageData: ImageData?) {
        title.text = titleData?.text
        AtomicViewUtils.setImageData(image, imageData)
    }
}
