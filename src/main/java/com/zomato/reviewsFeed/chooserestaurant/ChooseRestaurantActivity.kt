package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** Picking the restaurant to write a review for. */
class ChooseRestaurantActivity : FragmentActivity() {
    enum class Target { TARGET_REVIEW }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ZTextView(this).apply { setText(R.string.choose_restaurant_review) })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, target: Target) = activity.startActivity(Intent(activity, ChooseRestaurantActivity::class.java).putExtra("target", target))
    }
}
