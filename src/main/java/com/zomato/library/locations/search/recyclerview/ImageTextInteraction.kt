/*
 * Turns a tap on the image-text snippet into onPositionClicked with the holder's position.
 */
package com.zomato.library.locations.search.recyclerview

import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

class ImageTextInteraction(private val adapter: LocationItemAdapter, private val holder: ViewModelViewHolder<*>) :
    ZImageTextSnippetType33.Interaction {
    /**
     * The position is read at tap time, so it follows items that moved since binding.
     */
    override fun onImageTextType33Clicked() = adapter.interaction.onPositionClicked(holder.adapterPosition)
}
