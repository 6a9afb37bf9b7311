/*
 * Pairs an optional title and subtitle, both TextData and both null by default.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.text.TextData

class HeaderData(val title: TextData? = null, val subtitle: TextData? = null)
