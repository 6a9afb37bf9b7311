/*
 * Declares AddOnsCollapsibleData with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

class AddOnsCollapsibleData
