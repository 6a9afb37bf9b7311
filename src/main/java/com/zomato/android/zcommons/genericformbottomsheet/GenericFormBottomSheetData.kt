package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** A form sheet's choice: its title, and either the API page of the form that follows it ([apiData]) or the choices it opens ([items]). */
class GenericFormBottomSheetData(val title: String? = null, val apiData: ApiCallActionData? = null, val items: List<GenericFormBottomSheetData>? = null)
