/*
 * A ZButton built from a Context alone, adding no behaviour of its own.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context

class ZUKButton(context: Context) : ZButton(context)
