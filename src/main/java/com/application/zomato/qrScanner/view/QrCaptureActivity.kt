/*
 * Sets up the QR capture screen: a toolbar back button and a task posted to the window's decor
 * view. It also shows a hint dialog, then posts a task with that dialog after HINT_MS.
 */
package com.application.zomato.qrScanner.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.n
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

/** The QR scanner screen, opened for a link's query ([EXTRA_QUERY]); its close button leaves it, the screen stays on while it scans, and its hint shows for [HINT_MS]. */
class QrCaptureActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_back_toolbar)
        // Back taps go to ViewClickRouter with kind 1.
        findViewById<View>(R.id.toolbar_back).setOnClickListener(ViewClickRouter(this, 1))
        // Posted rather than run at once, so it runs after onCreate returns and the current
        // message finishes.
        window.decorView.post(DispatchingRunnable(this, 2))
        val hint = AlertDialog.Builder(this).setMessage(R.string.qr_hint).show()
        // The hint is shown at once, and the task holding it is posted to run HINT_MS later.
        window.decorView.postDelayed(n(hint, 13), HINT_MS)
    }

    companion object {
        const val EXTRA_QUERY = "query"
        const val EXTRA_SOURCE = "source"
        const val HINT_MS = 3000L

        /**
         * Both extras are written even when null; build launches here so the keys match
         * EXTRA_QUERY and EXTRA_SOURCE.
         */
        fun newIntent(context: Context, query: String?, source: String?) =
            Intent(context, QrCaptureActivity::class.java).putExtra(EXTRA_QUERY, query).putExtra(EXTRA_SOURCE, source)
    }
}
