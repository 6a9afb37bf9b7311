package com.zomato.ui.lib.data.action

/** Asks the pages on the app's bus under [GenericRefreshData] to load again, with [postBody]. */
class GenericRefreshData(val postBody: String?)
