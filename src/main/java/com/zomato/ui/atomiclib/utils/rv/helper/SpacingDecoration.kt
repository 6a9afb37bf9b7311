/*
 * An item decoration that asks its provider for each row's spacing and sets that spacing as the
 * row's offsets in pixels.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class SpacingDecoration(private val provider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {
    interface SpacingConfigurationProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The adapter position can be RecyclerView.NO_POSITION, for example while a row is being
        // removed.
        val config = provider.getSpacingConfiguration(parent.getChildAdapterPosition(view), view, parent)
        // A null configuration gives zero offsets on every side.
        outRect.set(config?.leftSpacing ?: 0, config?.topSpacing ?: 0, config?.rightSpacing ?: 0, config?.bottomSpacing ?: 0)
    }
}
