/*
 * Shows a full-screen image view and runs a posted task after a delay set by the intent.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.room.s

class FullPageAnimationActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ImageView(this)
        setContentView(view)
        // A missing or non-numeric extra gives 2000 ms; "1500" gives 1500 ms.
        view.postDelayed(s(this, 8), intent.getStringExtra(EXTRA_DURATION_MS)?.toLongOrNull() ?: 2000L)
    }

    companion object {
        const val EXTRA_DURATION_MS = "duration_ms"
    }
}
