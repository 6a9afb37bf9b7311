/*
 * Holds a title as a list item and reports through TrackingDataProvider whether click tracking is
 * disabled, which is false by default.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetDataType1(val title: TextData? = null, val isClickTrackingDisabled: Boolean = false) : TrackingDataProvider, UniversalRvData {
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled
}
