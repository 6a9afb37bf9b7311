package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A quick delivery sheet as the app's API sends it: its [type], title and bottom button, and whether a second button sits beside it. */
class QdGenericBottomSheetData(val type: String?, val title: String?, val bottomButton: ButtonData?, val bottomButton2Exists: Boolean?)
