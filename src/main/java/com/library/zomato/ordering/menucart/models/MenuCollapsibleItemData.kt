/*
 * Declares MenuCollapsibleItemData with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.models

class MenuCollapsibleItemData
