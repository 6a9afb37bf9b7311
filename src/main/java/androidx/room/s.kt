/*
 * Runs one of eighteen unrelated actions (database setup, list paging, startup tracing, analytics
 * pings and small view updates), chosen by the number a, on the object b. Cases 0 to 16 each cast
 * b to their own type, and any other value treats b as a video-controls view model. A caller
 * builds the instance with the target and case number and hands it to something that runs it
 * later; t, for example, passes s(this, 0) to its query-callback executor. Nothing is kept between
 * runs; each case only reads and writes its target.
 */
package androidx.room

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.application.zomato.R
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.repository.EventsRepository
import com.application.zomato.search.events.viewModel.EventsListViewModel
import com.application.zomato.search.events.viewModel.EventsSearchViewModel
import com.google.firebase.firestore.local.w0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ExceptionLogger
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.maps.view.SlideOutAnimatorListener
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * Every branch casts b to the type its case expects, so an instance whose number and object don't
 * match throws ClassCastException when run rather than when built.
 */
class s(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                b as t
                // Tells the query callback of the statement's SQL and its bound arguments.
                b.queryCallback.a(b.sqlStatement, b.c)
            }
            1 -> {
                val viewModel = b as EventsSearchViewModel
                var repository: EventsRepository? = viewModel.repository
                if (repository != null) {
                    // A missing resource value counts as SUCCESS, so paging and the footer go
                    // ahead before any load has reported; any other status leaves the list
                    // untouched for this run.
                    val status = repository.resourceLiveData.value?.status ?: Resource.Status.SUCCESS
                    if (status != Resource.Status.SUCCESS) {
                        repository = null
                    }
                    if (repository != null) {
                        repository.collectionData()?.hasMore()
                        val collection: EventCollectionData? = repository.collectionData()
                        // Only a hasMore() of exactly 1 requests the next page; a null collection
                        // or any other value falls through to the footer branch.
                        if (collection?.hasMore() == 1) {
                            repository.loadMore()
                        } else {
                            val events: List<EventData>? = repository.collectionData()?.events()
                            // The footer is only considered when the last loaded collection has at
                            // least one event, so an empty result gets no disclaimer row.
                            if (events != null && events.isNotEmpty()) {
                                val adapter = viewModel.adapter() as EventsListViewModel
                                var lastItem: RecyclerItem? = null
                                if (adapter.items.isNotEmpty()) {
                                    // With three items the last is at index 2; an empty adapter
                                    // leaves lastItem null, which lets the footer be added.
                                    lastItem = adapter.items[adapter.getItemCount() - 1]
                                }
                                // Skip when the last item is already of type 999.
                                if (!(lastItem != null && lastItem.type == 999)) {
                                    val footer = HomeListFooterData(
                                        ResourceUtils.getString(R.string.app_home_disclaimer),
                                        ResourceUtils.getString(R.string.app_home_disclaimer_url),
                                        ResourceUtils.getString(R.string.app_advertising_policy)
                                    )
                                    HelperAdapter.addItem(adapter, footer)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                (b as com.google.firebase.firestore.local.j_2).c.start()
            }
            3 -> {
                val db: SQLiteDatabase = (b as w0).a
                // Neither CREATE TABLE uses IF NOT EXISTS, so both tables must be absent; if the
                // first statement throws, named_queries is never created.
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            4 -> {
                val trace = b as AppStartTrace
                // The null check on q limits this case to one pass per trace: the first run stores
                // a new Timer in q, and later runs find it set and do nothing.
                if (trace.q == null) {
                    trace.q = Timer()
                    val onDrawBuilder = com.google.firebase.perf.v1.j_2.e0()
                    onDrawBuilder.N("_experiment_onDrawFoQ")
                    onDrawBuilder.L(trace.c().a)
                    val startTime = trace.c()
                    val onDrawTime = trace.q
                    // The stored value is q's b minus the b of trace.c(), so it is measured from
                    // the start timer to the moment q was created in this run.
                    onDrawBuilder.M(onDrawTime.b - startTime.b)
                    val onDrawTrace = onDrawBuilder.C()
                    val experimentTrace = trace.e
                    experimentTrace.J(onDrawTrace)
                    // The second entry is added only when h is set; its value is the b of
                    // trace.a() minus the b of trace.c().
                    if (trace.h != null) {
                        val procStartBuilder = com.google.firebase.perf.v1.j_2.e0()
                        procStartBuilder.N("_experiment_procStart_to_classLoad")
                        procStartBuilder.L(trace.c().a)
                        val procStartTime = trace.c()
                        val classLoadTime = trace.a()
                        procStartBuilder.M(classLoadTime.b - procStartTime.b)
                        experimentTrace.J(procStartBuilder.C())
                    }
                    // The boolean v is stored as the text "true" or "false" under
                    // systemDeterminedForeground.
                    val foreground = if (trace.v) "true" else "false"
                    experimentTrace.E()
                    com.google.firebase.perf.v1.j_2.P(experimentTrace.b).put("systemDeterminedForeground", foreground)
                    experimentTrace.K(trace.t_2, "onDrawCount")
                    val session = trace.r.a()
                    experimentTrace.E()
                    com.google.firebase.perf.v1.j_2.Q(experimentTrace.b, session)
                    // trace.e receives the built trace only after both entries, the attribute, the
                    // onDrawCount counter and the session have been added.
                    trace.e(experimentTrace)
                }
            }
            5 -> {
                val tracking = b as RiderPingTracking
                try {
                    // Any failure while building or sending the payload goes to
                    // Jumbo.handleException, so the exception does not escape run on the executing
                    // thread.
                    Jumbo.track("ping_tracking", null, JumboHelper.buildPayload(tracking, Jumbo.config))
                } catch (e: Throwable) {
                    Jumbo.handleException(e)
                }
            }
            6 -> {
                (b as ZTag).visibility = View.GONE
            }
            7 -> {
                val fragment = b as OfferItemSelectionSheetFragment
                val height = fragment.view?.height ?: 0
                // The sheet is capped at a share of the device height: with a device height of
                // 2000 and a ratio of 0.8, the cap is 1600. A view 1800 tall is cut to 1600, while
                // one 1200 tall keeps 1200. A null view gives 0 and takes the second branch.
                val maxHeight = (ViewUtils.getDeviceHeight() * fragment.maxHeightRatio).toInt()
                if (height > maxHeight) {
                    fragment.setBottomSheetHeight(maxHeight)
                    ViewUtils.setHeight(fragment.view, maxHeight)
                } else {
                    fragment.containerView?.post(androidx.camera.camera2.internal.s(fragment, 10))
                    ViewUtils.setHeight(fragment.view, height)
                    fragment.setBottomSheetHeight(height)
                }
            }
            8 -> {
                val activity = b as FullPageAnimationActivity
                // Finishing is skipped when the activity is already finishing or destroyed, so a
                // late run does not finish it twice.
                if (!activity.isFinishing and !activity.isDestroyed) {
                    activity.finish()
                }
            }
            9 -> {
                (b as ReferralScratchCardFragment).isReady = true
            }
            10 -> {
                val window = b as ChatWindow
                // When auto-scroll is off, nothing moves; otherwise a pending position takes
                // priority over a smooth scroll to the bottom.
                if (window.shouldAutoScroll) {
                    val position: Number? = window.pendingScrollPosition
                    if (position != null) {
                        AtomicViewUtils.scrollToPosition(window, position.toInt())
                    } else {
                        window.scrollToBottom(ScrollType.SMOOTH)
                    }
                }
            }
            11 -> {
                val fragment = b as DiningMapsFragment
                val activity: Activity? = fragment.activity
                // A null, finishing or destroyed host activity skips the animation, so no animator
                // runs on views of a screen that is going away.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    // ofFloat with one value animates from the current translation to 300, not by
                    // 300, so a view already at 300 stays put.
                    val firstAnimator = ObjectAnimator.ofFloat(fragment.firstSlidingView, View.TRANSLATION_X, 300.0f)
                    val secondAnimator = ObjectAnimator.ofFloat(fragment.secondSlidingView, View.TRANSLATION_X, 300.0f)
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 500L
                    // Both views move together over 500 ms, and the listener gets the fragment to
                    // act when the set ends.
                    animatorSet.playTogether(firstAnimator, secondAnimator)
                    animatorSet.addListener(SlideOutAnimatorListener(fragment))
                    animatorSet.start()
                }
            }
            12 -> {
                (b as View).visibility = View.VISIBLE
            }
            13 -> {
                val repo = b as SaveAddressRepo
                repo.loadStateLiveData.value = LoadState.LOADED
            }
            14 -> {
                // The whole width change is guarded, and any exception is handed to
                // ExceptionLogger instead of being thrown.
                val holder = b as FeedbackSnippetViewHolder
                try {
                    val view = holder.labelView
                    // UNSPECIFIED specs make measuredWidth the content's own width, which is
                    // compared with the laid-out width.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // Wrap the view when its content fits, else let it take the remaining width.
                    val fits = view.measuredWidth < view.width
                    // For example, content needing 120 px in a 200 px slot fits and gets
                    // WRAP_CONTENT with weight 0, while content needing 250 px gets the dimen_0
                    // width with weight 1.
                    val width: Int
                    if (fits) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        val context: Context = holder.rootView.context
                        width = AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, context)
                    }
                    val weight = if (fits) 0.0f else 1.0f
                    val layoutParams = view.layoutParams
                    layoutParams.width = width
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Weight only exists on LinearLayout params; under other parents only the
                    // width and height change.
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.weight = weight
                    }
                    view.layoutParams = layoutParams
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            }
            15 -> {
                val snippetView = b as V2ImageTextSnippetType15View
                val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = snippetView.currentData?.imageContainer
                if (imageContainer != null) {
                    // With a container, the played count goes up by one per run, for example from
                    // 2 to 3.
                    val playedCount = snippetView.currentData?.imageContainer?.let { it.animationPlayedCurrentCount + 1 } ?: 1
                    imageContainer.animationPlayedCurrentCount = playedCount
                }
                // The next position is the current one plus one, for example 1 to 2, or 0 when
                // there is no container.
                val nextPosition = snippetView.currentData?.imageContainer?.let { it.animationCurrentImagePosition + 1 } ?: 0
                val nextImage: ImageData? = snippetView.currentData?.imageContainer?.images?.let {
                    CollectionUtils.getSafely(nextPosition, it)
                }
                if (nextImage != null) {
                    snippetView.showImage(nextImage, nextPosition)
                } else {
                    // Past the last image, start again from the first one.
                    val firstImage: ImageData? = snippetView.currentData?.imageContainer?.images?.let {
                        CollectionUtils.getSafely(0, it)
                    }
                    snippetView.showImage(firstImage, 0)
                }
                // scheduleNextImage is called on both paths, so the slideshow keeps cycling after
                // it wraps back to the first image.
                snippetView.scheduleNextImage()
            }
            16 -> {
                (b as ImageTimerSnippetType1View).isPressed = true
            }
            else -> {
                val vm = b as VideoAllControlsType1VM
                // When autoHideControls is off, nothing changes. Otherwise the controls are marked
                // hidden and refreshed, and a listener, if set, is told the alpha is now 0.
                if (vm.autoHideControls) {
                    vm.setShowControls(false)
                    vm.refreshControls()
                    vm.getControlsListener()?.onAlphaChanged(0.0f)
                }
            }
        }
    }
}
