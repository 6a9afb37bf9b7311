package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.TextRowsPage
import com.zomato.ui.atomiclib.utils.column
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** Picking the restaurant to write a review for. */
class ChooseRestaurantActivity : FragmentActivity() {
    enum class Target { TARGET_REVIEW }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(ProgressBar(this))
        val places = ZTextView(this).apply { setText(R.string.choose_restaurant_review) }
        setContentView(column(this, binding.progressView, places))
        loadingLD.observe(this, LiveDataDispatchObserver(this, 27))
        loadingLD.value = true
        PageApi.fetch("review/restaurants", TextRowsPage::class.java) { page -> loadingLD.value = false; page?.items?.let { places.text = it.joinToString("\n") { row -> row.text.orEmpty() } } }
    }

    class Binding(val progressView: ProgressBar)

    lateinit var binding: Binding
    val loadingLD = MutableLiveData<Boolean>()

    companion object {
        @JvmStatic
        fun start(activity: Activity, target: Target) = activity.startActivity(Intent(activity, ChooseRestaurantActivity::class.java).putExtra("target", target))
    }
}
