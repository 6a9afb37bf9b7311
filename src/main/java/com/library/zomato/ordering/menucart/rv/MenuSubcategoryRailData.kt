/*
 * Declares MenuSubcategoryRailData with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.rv

class MenuSubcategoryRailData
