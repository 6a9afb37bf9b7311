package com.zomato.ui.lib.data.action

/** Asks pages to load again with [postBody], on the app's bus under its class. */
class GenericRefreshData(val postBody: String?)

/** Asks the game page of [pageType] to load again with [postBody], on the app's bus under its class. */
class TriviaRefreshPagesModel(val pageType: String?, val postBody: String?)
