package com.zomato.android.zcommons.filters.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject {
    /** A filter pill: its text, the filter group it belongs to ([parentModelID]) and whether its title shows the count of filters picked. */
    class FilterItem(val parentModelID: String? = null, val textData: TextData? = null, val filterTitleAppendConfig: FilterTitleAppendConfig? = null) : Serializable

    /** A pill's title when it shows the count of filters picked: the [title] followed by the count. */
    class FilterTitleAppendConfig(val shouldAppendCountInTitle: Boolean? = null, val title: TextData? = null) : Serializable
}
