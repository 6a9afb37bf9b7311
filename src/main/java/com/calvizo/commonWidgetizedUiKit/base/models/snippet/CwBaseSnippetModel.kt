/*
 * Serializable base for widget snippet models, carrying optional layout details that subclasses
 * may override.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.snippet

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import java.io.Serializable

open class CwBaseSnippetModel @JvmOverloads constructor(
    open val layoutDetails: CwLayoutDetails? = null
) : Serializable
