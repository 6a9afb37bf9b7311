/*
 * Carries every part of the thank-you screen, each optional, and is Serializable so it can travel
 * as an intent extra.
 */
package com.application.zomato.red.thankyoupage

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class GoldThankYouModel(
    val profileImage: ImageData? = null,
    val label: TextData? = null,
    val title: TextData? = null,
    val membership: TextData? = null,
    val validity: TextData? = null,
    val footer: TextData? = null,
    val actionButton: ActionButton? = null
) : Serializable {
    /**
     * Passes its text up to ButtonData and adds the deeplink the button opens.
     */
    class ActionButton(text: String? = null, val deeplink: String? = null) : ButtonData(text)
}
