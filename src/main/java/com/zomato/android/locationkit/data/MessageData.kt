/*
 * Holds a message's title, subtitle and background colour, plus an optional nested error text with
 * its own background colour. Every field is nullable.
 */
package com.zomato.android.locationkit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

class MessageData(val title: ZTextData? = null, val subtitle: ZTextData? = null, val errorData: ErrorData? = null, val bgColor: ColorData? = null) {
    class ErrorData(val errorText: ZTextData? = null, val errorBgColor: ColorData? = null)
}
