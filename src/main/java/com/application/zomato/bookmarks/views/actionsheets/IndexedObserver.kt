package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import androidx.lifecycle.Observer
import com.application.zomato.login.ZomatoActivity

/** An observer whose [index] picks the screen's handler: 2 closes the login screen once its user is logged in. */
class IndexedObserver(private val target: Any, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (index == 2 && value != null) (target as ZomatoActivity).run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
