/*
 * A class whose only member is an empty Listener marker interface.
 */
package com.zomato.android.zcommons.tabbed.widget

class HomeViewPager {
    interface Listener
}
