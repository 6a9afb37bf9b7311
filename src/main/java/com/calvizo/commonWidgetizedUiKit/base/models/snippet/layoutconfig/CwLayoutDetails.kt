/*
 * Optional offset, top and bottom spacing for one snippet; any value not given stays null.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig

import java.io.Serializable

class CwLayoutDetails @JvmOverloads constructor(
    val offset: Int? = null,
    val top: Int? = null,
    val bottom: Int? = null
) : Serializable
