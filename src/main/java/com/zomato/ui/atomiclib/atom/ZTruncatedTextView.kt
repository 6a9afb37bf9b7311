package com.zomato.ui.atomiclib.atom

import android.content.Context

/** The kit's text view for text cut to its lines. */
class ZTruncatedTextView(context: Context) : ZTextView(context)
