/*
 * A text view that shows a ZomatoLocation's displayTitle and holds an optional Interaction; its
 * click listener is a ViewClickRouter built from this view and 19.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import com.application.zomato.activities.ViewClickRouter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.atom.ZTextView

class LocationSnippetType2View(context: Context) : ZTextView(context) {
    var interaction: Interaction? = null
    var snippetData: ZomatoLocation? = null
        set(value) {
            field = value
            text = value?.displayTitle
        }

    interface Interaction {
        fun onLocationSnippetType2Clicked(data: ZomatoLocation?)
    }

    init {
        setOnClickListener(ViewClickRouter(this, 19))
    }
}
