/*
 * Bottom sheet model whose four fields may all be null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.button.ButtonData

class QdGenericBottomSheetData(val type: String?, val title: String?, val bottomButton: ButtonData?, val bottomButton2Exists: Boolean?)
