/*
 * Carries a header title as a recycler item whose type defaults to 0.
 */
package com.zomato.android.locationkit.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.text.TextData

data class LocationHeaderV3Data(val title: TextData?, override val type: Int = 0) : RecyclerItem
