package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tag: its text and its border's colour. */
class TagData(val tagText: TextData? = null, var borderColor: ColorData? = null) : Serializable
