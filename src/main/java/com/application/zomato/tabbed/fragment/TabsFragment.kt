package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.y2
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.zdatakit.interfaces.SnippetImpressionObserver

/** A tab of the home screen: while it loads, its shimmer and loader show and an overlay grows over it; each time it shows it tells its [impressionObserver]. */
class TabsFragment : Fragment() {
    private var shimmer: ShimmerView? = null
    var skipOverlayAnimation = false
    var overlayView: View? = null
        private set
    var overlayAnimator: ValueAnimator? = null
    var impressionObserver: SnippetImpressionObserver? = null
    var loader: ZLottieAnimationView? = null
        private set

    /** Once the overlay has grown, it goes. */
    class OverlayAnimatorListener(private val fragment: TabsFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.overlayView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loader = ZLottieAnimationView(inflater.context).apply { setAnimation(LottieUtils.getLoadingAnimation()); visibility = View.GONE }
        val shimmerView = ShimmerView(inflater.context).apply { addView(ZTextView(context).apply { setText(R.string.home_loading) }); addView(loader); visibility = View.GONE }.also { shimmer = it }
        overlayView = View(inflater.context).apply { visibility = View.GONE }
        return FrameLayout(inflater.context).apply { addView(shimmerView); addView(overlayView) }
    }

    override fun onResume() {
        super.onResume()
        view?.post(y2(this, 5))
    }

    fun resetTab() = shimmer?.stopShimmerAnimation()

    fun showShimmer() {
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmerAnimation()
        view?.post(DispatchingRunnable(this, 4))
        loader?.let { it.post(y2(it, 19)) }
    }

    companion object {
        /** The tab is shown: its observer is told. */
        @JvmStatic
        fun runPendingTask(fragment: TabsFragment) {
            fragment.impressionObserver?.call()
        }
    }
}
