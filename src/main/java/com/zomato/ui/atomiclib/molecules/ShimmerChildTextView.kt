package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** A text of a shimmer's content. */
class ShimmerChildTextView(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs)
