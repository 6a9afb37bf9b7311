/*
 * A ZSeparator drawn at half opacity for type 1 and at full opacity for any other type.
 */
package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZSeparator

class NitroZSeparator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZSeparator(context, attrs) {
    fun setZSeparatorType(type: Int) {
        alpha = if (type == 1) 0.5f else 1f
    }
}
