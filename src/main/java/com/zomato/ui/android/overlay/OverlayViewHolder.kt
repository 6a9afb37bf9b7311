/*
 * Type 1 gets a ProgressBar and any other type an empty View; the type is also passed to
 * ViewModelViewHolder.
 */
package com.zomato.ui.android.overlay

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder

class OverlayViewHolder(context: Context, overlayType: Int) :
    ViewModelViewHolder<Int>(if (overlayType == 1) ProgressBar(context) else View(context), overlayType)
