package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A dish of a delivered order, and what tapping it does. */
class DeliveryOrderItemData(val name: String?, val clickAction: ActionItemData?)
