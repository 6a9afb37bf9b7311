/*
 * On run, applies a loading status to one row's progressive image data, then redraws the whole
 * list through the fragment's refreshList.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** A row's image has loaded ([kind] 0): it shows in its [status] on [fragment]'s list. */
class ImageLoadRunnable(private val data: V2ImageTextSnippetDataType17, private val kind: Int, private val status: ProgressiveImageView.Status, private val fragment: HomeListFragment) : Runnable {
    override fun run() {
        // When the row has no progressive image data nothing changes, but the list still
        // refreshes.
        data.progressiveImageData?.setLoadingState(status)
        fragment.refreshList()
    }
}
