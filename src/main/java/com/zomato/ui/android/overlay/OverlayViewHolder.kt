package com.zomato.ui.android.overlay

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder

/** A list row shown over a loading list: type 1 is a spinner, other types an empty row. */
class OverlayViewHolder(context: Context, overlayType: Int) :
    ViewModelViewHolder<Int>(if (overlayType == 1) ProgressBar(context) else View(context), overlayType)
