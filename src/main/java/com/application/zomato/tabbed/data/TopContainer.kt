/*
 * Serializable image for a header's top container.
 */
package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class TopContainer(val image: ImageData? = null) : Serializable
