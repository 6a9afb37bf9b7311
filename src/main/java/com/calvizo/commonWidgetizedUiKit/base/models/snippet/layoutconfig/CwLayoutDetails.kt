package com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig

import java.io.Serializable

/** How a snippet sits in its list, in dp: side [offset], [top] and [bottom] spacing; null sets none. */
class CwLayoutDetails @JvmOverloads constructor(
    val offset: Int? = null,
    val top: Int? = null,
    val bottom: Int? = null
) : Serializable
