package com.zomato.android.zcommons.tabbed.widget

/** The home screen's pager. */
class HomeViewPager {
    /** Hears the pager's page changes. */
    interface Listener
}
