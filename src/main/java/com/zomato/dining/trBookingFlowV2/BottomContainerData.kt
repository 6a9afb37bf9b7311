/*
 * A serializable, optional button, so it can travel inside a Bundle.
 */
package com.zomato.dining.trBookingFlowV2

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomContainerData(val buttonData: ButtonData? = null) : Serializable
