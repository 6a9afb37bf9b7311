package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.FrameLayout

/** The base of the kit's snippets. */
open class SnippetView(context: Context) : FrameLayout(context)
