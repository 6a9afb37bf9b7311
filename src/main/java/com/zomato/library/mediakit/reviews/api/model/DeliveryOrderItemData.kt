/*
 * An order item's name and click action, both nullable.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData

class DeliveryOrderItemData(val name: String?, val clickAction: ActionItemData?)
