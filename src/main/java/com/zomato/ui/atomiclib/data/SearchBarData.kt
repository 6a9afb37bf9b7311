/*
 * List item data for a search bar, holding optional placeholder text.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchBarData(val placeholderText: String? = null) : UniversalRvData
