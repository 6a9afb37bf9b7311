package com.application.zomato.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the gold page opens with: its bottom button. */
class GoldFullPageInitModel(val bottomButton2: ButtonData? = null) : Serializable
