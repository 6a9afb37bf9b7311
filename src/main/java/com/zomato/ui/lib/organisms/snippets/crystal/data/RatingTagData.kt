package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A tag the user can pick when rating, the [rating] it stands for, and whether it is picked. */
class RatingTagData(val title: TextData? = null, val rating: Int? = null, var isSelected: Boolean? = null)
