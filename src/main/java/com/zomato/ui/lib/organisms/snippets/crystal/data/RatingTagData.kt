/*
 * Holds a rating tag's title, its rating and a selected flag that can change.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData

class RatingTagData(val title: TextData? = null, val rating: Int? = null, var isSelected: Boolean? = null)
