/*
 * Base for code-built phone verification fragments. The view builder goes to CodeFragment, and
 * subclasses must supply the host Activity and the phone input view, which may be null.
 */
package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.CodeFragment

/** A phone verification screen built in code: the screen it is on, and the field the number is typed in. */
abstract class BasePhoneVerificationFragment(build: Fragment.(Context) -> View) : CodeFragment(build) {
    abstract val hostActivity: Activity
    abstract val phoneInputView: View?
}
