package com.zomato.ui.lib.data.action

/** Asks the game page of [pageType], on the app's bus under [TriviaRefreshPagesModel], to load again with [postBody]. */
class TriviaRefreshPagesModel(val pageType: String?, val postBody: String?)
