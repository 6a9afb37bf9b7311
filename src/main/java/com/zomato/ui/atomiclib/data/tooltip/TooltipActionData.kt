/*
 * Serializable tooltip request whose title and icon only its own constructors can set; the
 * no-argument form leaves both null.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip that a snippet asks its host to show: its [title] and [icon]. */
open class TooltipActionData() : Serializable {
    var title: TextData? = null
        private set
    var icon: IconData? = null
        private set

    /**
     * Delegates to the empty constructor, then assigns title and icon.
     */
    constructor(title: TextData?, subtitle: TextData?, button: ButtonData?, image: ImageData?, bgColor: ColorData?, clickAction: ActionItemData?, showArrow: Boolean?, dismissOnTap: Boolean?, icon: IconData?) : this() {
        this.title = title
        this.icon = icon
    }
}
