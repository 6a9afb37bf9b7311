// Stand-in for the Pine Labs SDK's minimum-KYC web page: its close button leaves the page.
package com.pinelabs.pineperks.screens.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.application.zomato.activities.ViewClickRouter

class MinKYCWebView : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply { setOnClickListener(ViewClickRouter(this@MinKYCWebView, 12)) })
    }

    companion object {
        @JvmStatic
        fun dd(activity: MinKYCWebView, view: View) = activity.finish()
    }
}
