/*
 * A text view whose text follows the title of the assigned header view model. Its factory gives
 * logged-in users a model with no title and no listener, and everyone else a sign-in prompt whose
 * listener opens the login screen. Clicks on the view itself go to a ViewClickRouter.
 */
package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.application.zomato.login.ZomatoActivity
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.atom.ZTextView

class UserProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs) {
    var viewModel: UserProfileHeaderViewModel? = null
        set(value) {
            // Assigning null clears the text.
            field = value
            text = value?.title
        }

    init {
        setOnClickListener(ViewClickRouter(this, 3))
    }
}

class UserProfileHeaderViewModel(val title: String?, val headerClickListener: View.OnClickListener?) {
    companion object {
        fun forCurrentUser(context: Context) =
            if (CommonLib.isUserLoggedIn()) UserProfileHeaderViewModel(null, null)
            else UserProfileHeaderViewModel(context.getString(R.string.profile_sign_in)) {
                it.context.startActivity(ZomatoActivity.newLoginIntent(it.context, "ProfileHeader"))
            }
    }
}
