/*
 * Declares an empty interface, with no members, for menu views to implement.
 */
package com.library.zomato.ordering.menucart.views

interface MenuViewListener
