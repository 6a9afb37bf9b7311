/*
 * Pairs an optional title with an optional copy icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.zomato.ui.atomiclib.data.IconData

class ScratchCardCopyContainer(val title: String? = null, val copyIcon: IconData? = null)
