package com.application.zomato.qrScanner.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

/** The QR scanner screen; its close button leaves it. */
class QrCaptureActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_back_toolbar)
        findViewById<View>(R.id.toolbar_back).setOnClickListener(ViewClickRouter(this, 1))
    }
}
