/*
 * Runs one of many unrelated deferred actions from a single Runnable. The constructor stores a
 * target object and an integer selector, and run() casts the target to the type that selector
 * implies, then performs that one action. Selectors 0 through 15 each expect a fixed type, and any
 * other value falls through to the overlay view holder branch. Matching the selector to the target
 * type is up to the caller; a mismatch is not caught at construction and fails with
 * ClassCastException only when run executes. No state is shared between the cases.
 */
package androidx.camera.core

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import androidx.camera.camera2.internal.r2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.commons.helpers.ActivityUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.android.zmediakit.photos.photos.view.PhotoPageView

// Runs the action selected by [a] on the object [b].
class m0(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            // Acts only when capture.A is non-null; the safe call also skips e() when z is null.
            0 -> (b as ImageCapture).let { capture ->
                if (capture.A != null) {
                    capture.z?.e()
                }
            }

            // The whole check-and-close runs while holding the lock on closer.d, so the time test,
            // the callback and the clearing of i happen as one step.
            1 -> (b as androidx.room.d_2).let { closer ->
                synchronized(closer.d) {
                    // Nothing happens if fewer than closer.e milliseconds have passed since
                    // closer.h, or while closer.g is non-zero; e.g. h=1000, e=500 and uptime 1400
                    // gives 400 < 500, so nothing closes.
                    if (SystemClock.uptimeMillis() - closer.h < closer.e || closer.g != 0) {
                    } else {
                        val callback = closer.c
                        // A null callback throws IllegalStateException while the lock is held, so
                        // the database is not closed and i is not cleared.
                        if (callback == null) {
                            throw IllegalStateException(
                                "onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568"
                            )
                        }
                        // The callback runs before the close, still under the lock.
                        callback.run()
                        val db = closer.i
                        // Only an open handle is closed; a null or already closed handle is
                        // skipped.
                        if (db != null && db.isOpen) {
                            db.close()
                        }
                        // Cleared even if the handle was already closed, so i is null after every
                        // pass that reaches the callback.
                        closer.i = null
                    }
                }
            }

            // Skipped when imageView is null.
            2 -> (b as MoneyTabsFragmentV2).let {
                it.imageView?.let { zImageView ->
                    AtomicViewUtils.loadImage(zImageView, it.placeholder, null, 12)
                }
            }

            3 -> (b as com.google.android.exoplayer2.ui.k_2).o()

            4 -> (b as ViewRenderable).let { renderable ->
                AndroidPreconditions.a()
                // When k is set, removes r from attached.a.f and clears k, so a second run finds k
                // null and does nothing.
                val attached = renderable.k
                if (attached != null) {
                    attached.a.f.remove(renderable.r)
                    renderable.k = null
                }
            }

            5 -> (b as FirebaseMessaging).let {
                val context = it.d
                // Falls back to the given context when applicationContext is null.
                val prefsContext = context.applicationContext ?: context
                // Runs only while proxy_notification_initialized is not true in the
                // com.google.firebase.messaging preferences.
                if (!prefsContext.getSharedPreferences(
                        "com.google.firebase.messaging",
                        Context.MODE_PRIVATE
                    ).getBoolean("proxy_notification_initialized", false)
                ) {
                    // Delegation defaults to true when the package manager, the metadata bundle or
                    // the key is absent, or when the package is not found. Only an explicit
                    // manifest value can turn it off. Without GET_META_DATA, metaData is null.
                    val delegationEnabled = try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager == null) {
                            true
                        } else {
                            val bundle = packageManager.getApplicationInfo(
                                appContext.packageName,
                                PackageManager.GET_META_DATA
                            )?.metaData
                            if (bundle == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                true
                            } else {
                                bundle.getBoolean("firebase_messaging_notification_delegation_enabled")
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }

                    // On API 29 and above, runs t synchronously with the context, the delegation
                    // flag and a new task source; below 29, calls h_2.e(null) instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val taskCompletionSource = TaskCompletionSource<Void>()
                        com.google.firebase.messaging.t(context, delegationEnabled, taskCompletionSource).run()
                    } else {
                        com.google.android.gms.tasks.h_2.e(null)
                    }
                }
            }

            6 -> (b as ZTag).let { zTag ->
                if (zTag.lineCount > 1) {
                    // The unit is pixels, so the dimen is applied as an already scaled size. Text
                    // shrinks only after it wraps past one line.
                    zTag.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimenFloat(R.dimen.sushi_textsize_090)
                    )
                }
            }

            7 -> (b as AddOnRecommendationFragment).let { fragment ->
                var lastVisibleItemPosition: Int
                val recyclerView = fragment.recyclerView
                // Casts the layout manager according to the mode; a cast that does not match
                // yields null, and every position then falls back to 0.
                val layoutManager = if (fragment.isGridMode) {
                    recyclerView?.layoutManager as? GridLayoutManager
                } else {
                    recyclerView?.layoutManager as? LinearLayoutManager
                }
                // The value 0 is used only when there is no layout manager; RecyclerView itself
                // returns NO_POSITION (-1) when nothing is visible.
                val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                val itemCount = fragment.adapter?.itemCount ?: 0
                // Skips only when the adapter reports no items and the first visible position is
                // 0.
                if (itemCount != 0 || firstVisibleItemPosition != 0) {
                    val lastItemView = layoutManager?.findViewByPosition(
                        lastVisibleItemPosition
                    )

                    // With more than one item visible, the last one counts as uncovered only if
                    // its on-screen bottom lies above bottomView's top; otherwise the first
                    // visible position is used. A missing view leaves its rect at zeros, so 0 < 0
                    // is false.
                    val lastUncoveredPosition = if (firstVisibleItemPosition != lastVisibleItemPosition) {
                        val itemRect = Rect()
                        lastItemView?.getGlobalVisibleRect(itemRect)
                        val bottomViewRect = Rect()
                        fragment.bottomView?.getGlobalVisibleRect(bottomViewRect)
                        if (itemRect.bottom < bottomViewRect.top) {
                            lastVisibleItemPosition
                        } else {
                            firstVisibleItemPosition
                        }
                    } else {
                        lastVisibleItemPosition
                    }

                    recyclerView?.apply {
                        // If all items fit up to the uncovered position, bottom padding is
                        // removed; e.g. 5 items with uncovered position 4 gives 5 <= 5, so padding
                        // is 0.
                        if (itemCount <= lastUncoveredPosition + 1) {
                            this.setPadding(paddingLeft, paddingTop, paddingRight, 0)
                        } else {
                            val defaultPadding: Int = ResourceUtils.getDimenInt(R.dimen.sushi_spacing_base) * 4
                            val topViewHeight: Int = fragment.topView?.height ?: 0
                            val bottomViewHeight: Int = fragment.bottomView?.height ?: 0
                            // Otherwise bottom padding is twice the sum of four base spacings and
                            // both bar heights; e.g. base 8, top 100 and bottom 60 gives
                            // (32+100+60)*2 = 384 px.
                            this.setPadding(paddingLeft, paddingTop, paddingRight, (defaultPadding + topViewHeight + bottomViewHeight) * 2)
                        }
                    }
                }
            }

            8 -> (b as MenuCartActivity).viewModel?.start()

            9 -> (b as SmartMenuFragment).let { fragment ->
                val communicator = fragment.communicator
                val menuButton = communicator?.menuButton
                // Moves the floating views only when a communicator exists and its menu button is
                // enabled.
                if (communicator != null && menuButton != null && !menuButton.isDisabled) {
                    val cartRepository = fragment.cartRepository
                    // The cart counts as empty only when the repository exists and its selected
                    // items are non-null and empty; a null repository or list is treated as not
                    // empty.
                    val isCartEmpty = cartRepository != null && cartRepository.selectedItems?.isEmpty() == true

                    val buttonMargin = fragment.resources.getDimensionPixelSize(R.dimen.dimen_12)
                    // The negative value moves the views up; e.g. a 36 px margin, a non-empty cart
                    // and a container height of 120 give -156, while an empty cart gives -36.
                    val offset = -1 * if (isCartEmpty) {
                        buttonMargin
                    } else {
                        buttonMargin + ((communicator.menuView as? MenuButton)?.menuDataContainerHeight ?: 0)
                    }

                    fragment.pillView?.animate()?.translationY(offset.toFloat())
                    fragment.actionButton.animate().translationY(offset.toFloat())
                    // The shared ArThreeDViewHelper.arView is moved only when this fragment has an
                    // arHelper.
                    if (fragment.arHelper != null) {
                        ArThreeDViewHelper.arView?.animate()?.translationY(offset.toFloat())
                    }
                    fragment.footerView?.animate()?.translationY(offset.toFloat())
                }
            }

            10 -> (b as FullScreenVideoPlayer1Activity).let { activity ->
                activity.viewModel?.let {
                    // Width divided by the decor height minus the status bar; e.g. 1080, 2400 and
                    // 80 give 1080/2320 ≈ 0.466.
                    it.state.aspectRatio = activity.window.decorView.width /
                        (activity.window.decorView.height.toFloat() - ViewUtils.getStatusBarHeight())
                }
                activity.viewModel?.let {
                    it.state.orientation = activity.resources.configuration.orientation
                }
                // update() runs after both fields are set, and is skipped when viewModel or state
                // is null.
                activity.viewModel?.state?.update()
            }

            // INVISIBLE hides the loading view but keeps its layout space; the placeholder is
            // shown only if present.
            11 -> (b as PhotoPageView).apply {
                loadingView.visibility = View.INVISIBLE
                placeholderView?.visibility = View.VISIBLE
            }

            12 -> (b as CrystalTopFragmentV2).let {
                // The !! operators throw if mapView, its directionsButton or bottomContainer is
                // null; the button animates over animationDuration and the container over a fixed
                // 450 ms.
                AnimatorUtil.createAnimator(it.mapView!!.directionsButton!!, it.animationDuration, true).start()
                AnimatorUtil.createAnimator(it.bottomContainer!!, 450, true).start()
                // r2(it, 12) is posted once the button animation's duration has passed.
                it.handler.postDelayed(r2(it, 12), it.animationDuration)
            }

            13 -> (b as TriviaQuizFragment).let {
                it.buildAnimator(true).start()
            }
            // Fragment.activity is null when the fragment is detached; that null goes straight to
            // hideKeyboard.
            14-> (b as WriteReviewFragment).let { fragment ->
                ActivityUtils2.hideKeyboard(fragment.activity)
            }

            // Only redraws the view, and does nothing when it is null.
            15-> (b as DashLongIndicatorProvider).let { provider ->
                provider.indicatorView?.invalidate()
            }

            else ->  (b as HorizontalListOverlayViewHolder).let { viewHolder ->
                if (viewHolder.overlayData.items.size == 1) {
                    // With exactly one item, the first child is sized to the screen width minus
                    // the header and two base spacings; e.g. 1080 - 300 - 32 = 748 px.
                    // measuredWidth is 0 until the header has been measured.
                    val headerWidth: Int = viewHolder.headerView.measuredWidth
                    viewHolder.container.let { containerLayout ->
                        val spacePaddings: Int = containerLayout.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                        containerLayout.getChildAt(0)?.layoutParams?.width = AtomicViewUtils.getScreenWidth() - headerWidth - spacePaddings
                        // requestLayout makes the new width take effect.
                        containerLayout.getChildAt(0)?.requestLayout()
                    }
                }
            }
        }
    }
}
