/*
 * Serializable optional image and button, carried in the status fragment's arguments Bundle.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class BottomContainerData(val image: ImageData? = null, val bottomButtonContainer: ButtonData? = null) : Serializable
