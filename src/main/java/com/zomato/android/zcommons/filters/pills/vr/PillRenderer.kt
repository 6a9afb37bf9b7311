/*
 * Holds one pill's data, an optional filter item.
 */
package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.android.zcommons.filters.data.FilterObject

/** Shows a pill. */
object PillRenderer {
    class PillData(val data: FilterObject.FilterItem? = null)
}
