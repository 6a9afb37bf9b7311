/*
 * Puts the same detailed scratch card layout in a column with a close button below it, and posts
 * one y2 task after setup. closeScreen finishes the activity.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.camera.camera2.internal.y2
import com.application.zomato.databinding.ActivityDetailedScratchCardBinding
import com.zomato.ui.atomiclib.utils.column
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.button

class DetailedScratchCardActivityV2 : FragmentActivity() {
    lateinit var binding: ActivityDetailedScratchCardBinding
        private set
    /**
     * Built once with the activity and then reused. It has the same offsets as the first version:
     * from one own height below up to its place.
     */
    val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedScratchCardBinding.inflate(layoutInflater)
        // Clicks on the close button go to ViewClickDispatcher, which receives this activity and
        // 21.
        setContentView(column(this, binding.root, button(this, getString(R.string.close_button), ViewClickDispatcher(this, 21))))
        binding.root.post(y2(this, 14))
    }

    fun closeScreen() = finish()
}
