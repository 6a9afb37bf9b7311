package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A tooltip that a snippet asks its host to show. */
open class TooltipActionData : Serializable
