package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

open class TooltipActionData : Serializable
