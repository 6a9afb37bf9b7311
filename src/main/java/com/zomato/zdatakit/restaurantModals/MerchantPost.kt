/*
 * A serializable list item with optional rating info text, an action paired with it, and an id.
 */
package com.zomato.zdatakit.restaurantModals

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class MerchantPost(val ratingInfo: TextData? = null, val ratingInfoClickAction: ActionItemData? = null, val id: String? = null) : Serializable, UniversalRvData
