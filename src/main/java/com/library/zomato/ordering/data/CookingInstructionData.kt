package com.library.zomato.ordering.data

/** A cooking instruction made of the [pills] the user picked. */
class CookingInstructionData(val pills: List<String>? = null)
