/*
 * A ZTextView taking a context and optional XML attributes, adding no behaviour.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

class ShimmerChildTextView(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs)
