/*
 * A fragment whose only view is a back button, with clicks sent to a ViewClickDispatcher built
 * with this fragment.
 */
package com.library.zomato.ordering.postordercart.view

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button

class POCFragment : CodeFragment({ button(it, getString(R.string.back), ViewClickDispatcher(this, 17)) })
