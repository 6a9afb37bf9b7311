package com.zomato.ui.lib.data.action

/** Asks for a review after an order: [postbackParams] (JSON) go back with it. */
class PostOrderReviewActionData(val postbackParams: String?)
