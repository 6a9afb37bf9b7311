/*
 * Dialog with an email field and a close button, whose click goes to ViewClickDispatcher with kind
 * 2.
 */
package com.application.zomato.red.planpage.view

import android.widget.EditText
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class GenericSignupBottomSheet : CodeDialogFragment({ context ->
    val email = EditText(context)
    column(context, email, button(context, getString(R.string.close_button), ViewClickDispatcher(this, 2))).also { root ->
        (this as GenericSignupBottomSheet).activityUtils = ActivityUtils(root) { root.scrollTo(0, if (email.hasFocus()) email.top else 0) }
    }
}) {
    var activityUtils: ActivityUtils? = null
}
