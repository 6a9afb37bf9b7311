/*
 * A Button labelled from a string resource. menuDataContainerHeight reads the view's current
 * height, which is zero before layout.
 */
package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.widget.Button
import com.application.zomato.R

class MenuButton(context: Context) : Button(context) {
    var isDisabled = false
    val menuDataContainerHeight get() = height

    init {
        setText(R.string.menu_button)
    }
}
