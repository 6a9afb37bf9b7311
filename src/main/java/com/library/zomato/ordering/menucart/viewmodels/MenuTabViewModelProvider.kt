/*
 * Gives its holder access to a non-null MenuTabFragmentViewModelImpl instance.
 */
package com.library.zomato.ordering.menucart.viewmodels

interface MenuTabViewModelProvider {
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
}
