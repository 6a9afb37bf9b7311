package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The picture drawn behind the order tracking page's header. */
class DeliveryBgData(val image: ImageData? = null) : Serializable
