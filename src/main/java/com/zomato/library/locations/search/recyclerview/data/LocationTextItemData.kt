/*
 * Data for text-based rows: a title plus optional subtitle, image and click action, with the row
 * type always supplied by the caller.
 */
package com.zomato.library.locations.search.recyclerview.data

import com.zomato.library.locations.address.v2.rv.LocationData
import com.zomato.library.locations.search.model.SearchListItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

data class LocationTextItemData(
    override val type: Int,
    val title: String?,
    val subtitle: String? = null,
    val image: ImageData? = null,
    val clickAction: ActionItemData? = null
) : LocationData, SearchListItem
