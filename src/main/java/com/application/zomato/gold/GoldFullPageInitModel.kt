package com.application.zomato.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class GoldFullPageInitModel(val bottomButton2: ButtonData? = null, val bottomButton1: ButtonData? = null) : Serializable
