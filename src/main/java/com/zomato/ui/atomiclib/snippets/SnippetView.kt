/*
 * A FrameLayout base for snippets, built from a Context alone.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.FrameLayout

open class SnippetView(context: Context) : FrameLayout(context)
