/*
 * Hosts a home list fragment below a shimmer that holds a loading animation, inside a frame that
 * also carries a hidden overlay view. The child list reports resource changes through
 * onHomeResourceChanged, which drives the shimmer. onResume and showShimmer post runnables to the
 * view or the loader, and runPendingTask lets outside code call the impression observer.
 */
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
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.column
import com.zomato.zdatakit.interfaces.SnippetImpressionObserver

/** A tab of the home screen: while it loads, its shimmer and loader show and an overlay grows over it; each time it shows it tells its [impressionObserver]. */
class TabsFragment : Fragment(), HomeListFragment.ParentCommunicator {
    private var shimmer: ShimmerView? = null
    var skipOverlayAnimation = false
    var overlayView: View? = null
        private set
    var overlayAnimator: ValueAnimator? = null
    var impressionObserver: SnippetImpressionObserver? = null
    var loader: ZLottieAnimationView? = null
        private set

    /**
     * Hides the overlay by setting it to GONE when its animation ends, so it stops covering the
     * page.
     */
    class OverlayAnimatorListener(private val fragment: TabsFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.overlayView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loader = ZLottieAnimationView(inflater.context).apply { setAnimation(LottieUtils.getLoadingAnimation()); visibility = View.GONE }
        // The loader is a child of the shimmer, so hiding the shimmer also hides the loader.
        val shimmerView = ShimmerView(inflater.context).apply { addView(ZTextView(context).apply { setText(R.string.home_loading) }); addView(loader); visibility = View.GONE }.also { shimmer = it }
        overlayView = View(inflater.context).apply { visibility = View.GONE }
        val page = column(inflater.context, shimmerView, FrameLayout(inflater.context).apply { id = R.id.home_list_container })
        // The overlay is added after the page, so this FrameLayout draws it on top.
        return FrameLayout(inflater.context).apply { addView(page); addView(overlayView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a fresh creation adds the list; after recreation the child fragment manager
        // restores it, and adding again would stack a second one.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.home_list_container, HomeListFragment()).commit()
    }

    override fun onResume() {
        super.onResume()
        view?.post(y2(this, 5))
    }

    override fun onHomeResourceChanged(listKey: String, resource: Resource<*>) {
        // LOADING shows and starts the shimmer, while any other status, success or error alike,
        // stops the animation and hides it.
        if (resource.status == Resource.Status.LOADING) return showShimmer()
        resetTab()
        shimmer?.visibility = View.GONE
    }

    fun resetTab() = shimmer?.stopShimmerAnimation()

    /**
     * Does nothing if the container holds no HomeListFragment or that fragment has no view model.
     */
    fun refreshList() = (childFragmentManager.findFragmentById(R.id.home_list_container) as? HomeListFragment)?.getViewModel()?.onPullToRefresh()

    fun showShimmer() {
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmerAnimation()
        view?.post(DispatchingRunnable(this, 4))
        loader?.let { it.post(y2(it, 19)) }
    }

    companion object {
        @JvmStatic
        fun runPendingTask(fragment: TabsFragment) {
            fragment.impressionObserver?.call()
        }
    }
}
