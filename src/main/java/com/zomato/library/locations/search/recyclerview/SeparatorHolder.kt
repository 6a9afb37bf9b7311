package com.zomato.library.locations.search.recyclerview

import com.zomato.ui.atomiclib.atom.ZSeparator

/** The separator row's view model. */
class SeparatorHolder(separator: ZSeparator)
