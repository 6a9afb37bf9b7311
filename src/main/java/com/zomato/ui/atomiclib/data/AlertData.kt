package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An alert: its [title], [message] and neutral button. */
class AlertData(val title: String? = null, val message: String? = null, val neutralAction: ButtonData? = null) : Serializable
