/*
 * One generic home list page: its rows and an optional bottom button.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HomeListGenericResponse(val items: List<UniversalRvData>? = null, val bottomButton: ButtonData? = null)
