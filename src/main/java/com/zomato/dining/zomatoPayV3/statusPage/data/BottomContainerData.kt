package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The payment status page's bottom bar: its image. */
class BottomContainerData(val image: ImageData? = null) : Serializable
