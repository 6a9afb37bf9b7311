/*
 * Serializable alert content: title, message, neutral ButtonData and button label, each defaulting
 * to null.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class AlertData(val title: String? = null, val message: String? = null, val neutralAction: ButtonData? = null, val buttonText: String? = null) : Serializable
