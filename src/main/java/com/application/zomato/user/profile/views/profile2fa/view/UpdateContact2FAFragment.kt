package com.application.zomato.user.profile.views.profile2fa.view

import android.widget.EditText
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The contact to update for two-factor login; its back button leaves. */
class UpdateContact2FAFragment : CodeFragment({ column(it, EditText(it), button(it, getString(R.string.back), ViewClickDispatcher(this, 6))) })
