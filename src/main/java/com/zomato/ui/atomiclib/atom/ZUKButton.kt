package com.zomato.ui.atomiclib.atom

import android.content.Context

/** The kit's button of the newer style. */
class ZUKButton(context: Context) : ZButton(context)
