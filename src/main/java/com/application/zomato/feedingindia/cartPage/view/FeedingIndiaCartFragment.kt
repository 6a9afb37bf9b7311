package com.application.zomato.feedingindia.cartPage.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import payments.zomato.paymentkit.models.NoCvvDetailsData

class FeedingIndiaCartFragment : Fragment() {
    var viewModel: FeedingIndiaCartViewModel? = null
    lateinit var pgFailure: View
    lateinit var cartButtonContainer: View
    val noCvvLiveData = MutableLiveData<NoCvvDetailsData?>()
    val noCvvListener = { view?.isEnabled = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val vm = ViewModelProvider(this).get(FeedingIndiaCartViewModel::class.java).also { viewModel = it }
        val heart = ZTextView(context).apply { setText(R.string.feeding_india_heart) }
        heart.setOnClickListener(ActionClickListener(AnimatorSet().apply { play(ObjectAnimator.ofFloat(heart, View.SCALE_X, 1f, 1.3f)) }, 21))
        val options = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        pgFailure = column(context, ZTextView(context).apply { setText(R.string.cart_payment_failed) },
            button(context, getString(R.string.feeding_india_retry), ActionClickListener(this, 0))).apply { visibility = View.GONE }
        cartButtonContainer = ZTextView(context).apply { setText(R.string.feeding_india_donate); visibility = View.GONE }
        vm.pageLD.observe(viewLifecycleOwner) { page ->
            options.removeAllViews()
            page.options?.forEach { options.addView(ActionButtonHolder(context).apply { bind(it) }.view) }
        }
        vm.cartButtonVisibleLD.observe(viewLifecycleOwner, CartPageObserver(this, 0))
        vm.paymentFailedLD.observe(viewLifecycleOwner) { if (it) pgFailure.visibility = View.VISIBLE }
        noCvvLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 3))
        if (savedInstanceState == null) vm.load()
        return column(context, heart, options, pgFailure, cartButtonContainer, button(context, getString(R.string.zpay_pay)) { noCvvLiveData.value = vm.pageLD.value?.noCvvDetails })
    }
}
