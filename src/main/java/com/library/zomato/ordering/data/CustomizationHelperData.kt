package com.library.zomato.ordering.data

/** A dish's customisation as picked: the dish's id (blank: none) and the picked choices' ids. */
class CustomizationHelperData(val itemId: String = "", val choiceIds: List<String>? = null)
