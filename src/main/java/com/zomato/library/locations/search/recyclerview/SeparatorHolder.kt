/*
 * Declares a class that takes a separator view and has no members.
 */
package com.zomato.library.locations.search.recyclerview

import com.zomato.ui.atomiclib.atom.ZSeparator

class SeparatorHolder(separator: ZSeparator)
