/*
 * A row model with string items and optional nested row models.
 */
package com.zomato.ui.atomiclib.utils.rv.data

class HorizontalRvData(val items: List<String>, val horizontalListItems: List<UniversalRvData>? = null) : UniversalRvData
