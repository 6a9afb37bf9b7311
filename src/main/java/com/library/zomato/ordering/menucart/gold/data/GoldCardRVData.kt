/*
 * Holds an optional title text for a gold card, which defaults to null.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.TextData

class GoldCardRVData(val title: TextData? = null)
