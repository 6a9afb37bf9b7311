package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** The picture drawn behind the order tracking page's header. */
class DeliveryBgData(image: ImageData? = null) : com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData(image)
