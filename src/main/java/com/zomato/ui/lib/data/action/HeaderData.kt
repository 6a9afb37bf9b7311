package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.text.TextData

/** A page's header: its title and subtitle. */
class HeaderData(val title: TextData? = null, val subtitle: TextData? = null)
