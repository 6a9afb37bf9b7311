/*
 * Header payload with a title, top and bottom containers, and a bottom button, wrapped once more.
 */
package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.button.ButtonData

class HeaderDataWrapper(val headerData: HeaderData? = null)

class HeaderData(
    val title: String? = null,
    val topContainer: TopContainer? = null,
    val bottomContainer: BottomContainer? = null,
    val bottomButton: ButtonData? = null
)
