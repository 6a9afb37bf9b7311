/*
 * Inflates the detailed scratch card layout and then drives it through posted tasks. One task is
 * posted right after setup. Another is posted when the intro animation view calls its listener,
 * and one more for each tap on the scratch overlay.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.y2
import androidx.camera.core.SwitchTask
import androidx.fragment.app.FragmentActivity
import com.application.zomato.databinding.ActivityDetailedScratchCardBinding

class DetailedScratchCardActivity : FragmentActivity() {
    lateinit var binding: ActivityDetailedScratchCardBinding
        private set
    /**
     * Builds a fresh TranslateAnimation on every read. It slides the view from one full own height
     * below its place up to its place over SLIDE_MS, which is 400 ms.
     */
    val translateAnimation: Animation?
        get() = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
            .apply { duration = SLIDE_MS }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedScratchCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.introAnimView.listener = com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView.Listener {
            binding.root.post(SwitchTask(this, 13))
        }
        // Posting to the root makes the y2 task run after onCreate has returned.
        binding.root.post(y2(this, 13))
        binding.scratchOverlay.setOnClickListener { binding.root.post(DispatchingRunnable(this, 15)) }
    }

    companion object {
        const val SLIDE_MS = 400L
    }
}
