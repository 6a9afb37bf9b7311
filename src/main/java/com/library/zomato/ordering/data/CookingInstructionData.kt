/*
 * Carries optional pill strings, which are null rather than empty when none are given.
 */
package com.library.zomato.ordering.data

class CookingInstructionData(val pills: List<String>? = null)
