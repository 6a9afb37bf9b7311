/*
 * Declares GoldElementData with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.gold.data

class GoldElementData
