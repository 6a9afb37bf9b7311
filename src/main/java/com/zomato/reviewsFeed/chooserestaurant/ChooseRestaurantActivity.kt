package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

/** Picking the restaurant to write about, for the [Target] it was opened for. */
class ChooseRestaurantActivity : FragmentActivity() {
    enum class Target { TARGET_REVIEW, TARGET_PHOTO }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.choose_restaurant) })
    }

    companion object {
        const val EXTRA_TARGET = "target"

        @JvmStatic
        fun start(activity: Activity, target: Target) =
            activity.startActivity(Intent(activity, ChooseRestaurantActivity::class.java).putExtra(EXTRA_TARGET, target.name))
    }
}
