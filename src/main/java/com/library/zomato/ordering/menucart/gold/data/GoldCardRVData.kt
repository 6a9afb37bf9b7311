package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.TextData

/** The gold membership card on the cart. */
class GoldCardRVData(val title: TextData? = null)
