/*
 * A ZTextView built from a Context only, adding nothing to it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context

class ZTruncatedTextView(context: Context) : ZTextView(context)
