package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list page: its [items] and the button at its bottom. */
class HomeListGenericResponse(val items: List<UniversalRvData>? = null, val bottomButton: ButtonData? = null)
