/*
 * Binds location text item data to an image-text snippet.
 */
package com.zomato.library.locations.search.recyclerview

import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.ItemViewModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

class ImageTextItemViewModel(private val snippet: ZImageTextSnippetType33) : ItemViewModel<LocationTextItemData>() {
    override fun setData(data: LocationTextItemData?) {
        // The item is stored first; then the title is wrapped in TextData and the image handed
        // over, both null when data is null.
        super.setData(data)
        snippet.setData(TextData(data?.title), data?.image)
    }
}
