package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The payment status page's bottom bar: its image and its button. */
class BottomContainerData(val image: ImageData? = null, val bottomButtonContainer: ButtonData? = null) : Serializable
