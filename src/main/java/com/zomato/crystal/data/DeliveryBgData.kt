package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class DeliveryBgData(val image: ImageData? = null) : Serializable
