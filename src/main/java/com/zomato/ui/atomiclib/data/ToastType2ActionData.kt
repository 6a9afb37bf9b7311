package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A toast with a [title] and a [button] taking its action. */
class ToastType2ActionData(val title: TextData? = null, val button: ButtonData? = null) : Serializable
