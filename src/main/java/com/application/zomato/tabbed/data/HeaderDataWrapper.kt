package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The side drawer's header, as its page sends it. */
class HeaderDataWrapper(val headerData: HeaderData? = null)

/** The header's [title], the banner above it, the container at the drawer's bottom and its bottom button. */
class HeaderData(
    val title: String? = null,
    val topContainer: TopContainer? = null,
    val bottomContainer: BottomContainer? = null,
    val bottomButton: ButtonData? = null
)
