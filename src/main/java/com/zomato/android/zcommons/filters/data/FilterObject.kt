/*
 * Serializable filter models: an item with its parent model id, text and title-append settings,
 * and those settings, which can append a count to a title.
 */
package com.zomato.android.zcommons.filters.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject {
    class FilterItem(val parentModelID: String? = null, val textData: TextData? = null, val filterTitleAppendConfig: FilterTitleAppendConfig? = null) : Serializable

    class FilterTitleAppendConfig(val shouldAppendCountInTitle: Boolean? = null, val title: TextData? = null) : Serializable
}
