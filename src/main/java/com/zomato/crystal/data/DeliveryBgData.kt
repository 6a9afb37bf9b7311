/*
 * The crystal package's name for the shared delivery background data.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData

class DeliveryBgData(image: ImageData? = null) : com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData(image)
