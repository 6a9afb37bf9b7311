/*
 * Carries one nullable string of postback parameters for a post-order review action.
 */
package com.zomato.ui.lib.data.action

class PostOrderReviewActionData(val postbackParams: String?)
