// Stand-in for the Pine Perks SDK's secure screen setting.
package com.pinelabs.pineperks.utils

import android.app.Activity
import android.content.Context
import android.view.WindowManager

class ScreenUtility {
    companion object {
        @JvmStatic
        fun applyScreenSettings(utility: ScreenUtility, context: Context) {
            (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        @JvmStatic
        fun a(utility: ScreenUtility, context: Context) = applyScreenSettings(utility, context)
    }
}
