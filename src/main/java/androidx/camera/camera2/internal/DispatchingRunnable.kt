/*
 * Holds a Runnable that, when posted and run, performs one of twenty-one unrelated actions on the
 * object it holds, such as starting view animations, restarting the app, creating database tables,
 * sending a Graph request or sending metrics. The caller picks the action through the integer id
 * given at construction. The id has to match the type of the object passed in, because each branch
 * casts that object to the type it needs. Any id outside 0 to 19, negative ones included, falls
 * through to the rating snippet action.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.SwitchingUpdateListener
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.calvizo.calvizoCommonsKit.base.gms.DispatchingUpdateListener
import com.facebook.GraphRequest
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.FadeOutAnimatorListener
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.ViewOffsetUpdateListener
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardAnimatorListener
import com.zomato.commons.helpers.ActivityUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one of several posted actions on [target], selected by [actionId].
 */
class DispatchingRunnable(val target: Any, val actionId: Int) : Runnable {
    /**
     * Runs only the branch that matches actionId. A target of the wrong type for that id fails
     * with ClassCastException at the cast.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val that = target as u
                that.e(that.l.h)
            }

            1 -> {
                // Tells the database's query callback that a transaction began.
                (target as androidx.room.r).queryCallback.a("BEGIN TRANSACTION", emptyList())
            }

            2 -> {
                ActivityUtils2.applyToActivity(target as QrCaptureActivity)
            }

            // Restarts the app. The launch intent is read before finishAffinity clears the task,
            // and System.exit then ends the process, so the restarted activity comes up in a new
            // process.
            3 -> {
                val that = target as DeepLinkRouter
                val launchIntent = that.packageManager.getLaunchIntentForPackage(that.packageName)
                that.finishAffinity()
                that.startActivity(launchIntent)
                System.exit(0)
            }

            // Does nothing if the overlay animation should be skipped or the overlay view is null.
            4 -> {
                val that = target as TabsFragment
                if (!that.skipOverlayAnimation) {
                    val view = that.overlayView
                    if (view != null) {
                        // Animates an int from 0 up to the overlay's height over one second, so a
                        // 400 px overlay runs through 0..400. The background colour is set before
                        // the animator starts, and the view is shown after it starts.
                        val animator = ValueAnimator.ofInt(0, view.height)
                        animator.duration = 1000L
                        animator.addUpdateListener(SwitchingUpdateListener(that, 1))
                        animator.addListener(TabsFragment.OverlayAnimatorListener(that))
                        that.overlayAnimator = animator
                        that.overlayView?.setBackgroundColor(ResourceUtils.resolveColor(R.color.sushi_black))
                        that.overlayAnimator?.start()
                        that.overlayView?.visibility = View.VISIBLE
                    }
                }
            }

            // The target is a path prefix, so a prefix "X" gives the request path
            // "X/app_indexing_session".
            5 -> {
                val that = target as String
                // Skips the whole action when the crash shield check returns true for this class.
                // Any error thrown inside is handed to the shield rather than rethrown.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = com.facebook.k_2.a()
                        val identifiers = AttributionIdentifiers.a_2.a(context)
                        // The extinfo array holds, in this order: device model, the attribution
                        // identifier or "", the constant "0", a "1"/"0" flag, and a locale tag
                        // such as "en_US".
                        val extInfoArray = JSONArray()
                        extInfoArray.put(Build.MODEL ?: "")
                        if (identifiers?.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (com.facebook.appevents.internal.e_2.c()) "1" else "0")
                        // If the context's configuration throws or gives no locale, the default
                        // locale is used.
                        var locale: Locale? = null
                        try {
                            locale = com.facebook.k_2.a().resources.configuration.locale
                        } catch (e: Exception) {
                            // Falls back to the default locale below.
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        extInfoArray.put(locale.language + "_" + locale.country)
                        bundle.putString("device_session_id", com.facebook.appevents.codeless.b_2.a())
                        bundle.putString("extinfo", extInfoArray.toString())
                        val path = String.format(Locale.US, "%s/app_indexing_session", that)
                        val response: JSONObject? = GraphRequest.c_2.i(path, bundle, null).c().b
                        val isAppIndexingEnabled: AtomicBoolean = com.facebook.appevents.codeless.b_2.g
                        // A null response, or one missing the key, leaves the flag false. The
                        // enabled check that follows reads the value just stored here.
                        isAppIndexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!isAppIndexingEnabled.get()) {
                            com.facebook.appevents.codeless.b_2.e = null
                        } else {
                            com.facebook.appevents.codeless.b_2.d?.c()
                        }
                        com.facebook.appevents.codeless.b_2.h = false
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                    }
                }
            }

            6 -> {
                (target as com.facebook.internal.k_2.a_2).a()
            }

            7 -> {
                (target as SsMediaSource).c()
            }

            8 -> {
                (target as com.google.android.exoplayer2.ui.r).n.start()
            }

            9 -> {
                // Builds the target tables and their lookup indexes in the given database. Plain
                // CREATE statements throw if these tables already exist, so this must run only
                // once per database.
                val db: SQLiteDatabase = (target as com.google.firebase.firestore.local.w0).a
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)")
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)")
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))")
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
            }

            10 -> {
                val that = target as AuthMetrics
                // A failure to send is logged and not thrown, so the posting thread keeps running.
                try {
                    Jumbo.sendToTable(
                        "app_auth_metrics",
                        null,
                        JumboHelper.toAuthMetricsPayload(that, Jumbo.defaultConfig)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }

            11 -> {
                // Refreshes and signals only when the repo has a curator model. The refresh comes
                // before the LiveData update, so observers see the data already reloaded.
                val that = target as MenuFragmentViewModelImpl
                if (that.repo.getCuratorModel() != null) {
                    that.refreshWithSource("curation_source_filter_update")
                    that.curationUpdatedLiveData.setValue(true)
                }
            }

            12 -> {
                val that = target as View
                // Prefer the measured height, then the layout height, else 0.
                val height = that.height.takeIf { it > 0 }
                    ?: that.layoutParams.height.takeIf { it > 0 }
                    ?: 0
                // Slides the view from its current y to just above the top while fading alpha from
                // 1 to 0. Both animations take 300 ms, so they end together.
                val slideAnimator = ValueAnimator.ofInt(that.y.toInt(), -height)
                val fadeAnimator = ObjectAnimator.ofFloat(that, "alpha", 1.0f, 0.0f)
                slideAnimator.duration = 300L
                fadeAnimator.duration = 300L
                slideAnimator.addUpdateListener(ViewOffsetUpdateListener(that))
                fadeAnimator.addUpdateListener(DispatchingUpdateListener(that, 1))
                fadeAnimator.addListener(FadeOutAnimatorListener(that))
                slideAnimator.start()
                fadeAnimator.start()
            }

            // ViewPropertyAnimator starts on its own, so no start call is needed. A null slideView
            // makes this a no-op.
            13 -> {
                (target as MenuStoriesFragment).slideView?.animate()?.translationYBy(-100f)?.setDuration(300L)
            }

            14 -> {
                val that = target as ZBlurDialogFragment
                // Limits the list to 60% of the display height. On a 2000 px display the cap is
                // 1200, so a list measured at 1500 ends up 1200 tall. Shorter lists are left
                // alone.
                val maxAvailableHeight = (AtomicViewUtils.getDisplayHeight() * 0.6).toInt()
                if (that.rv.measuredHeight > maxAvailableHeight) {
                    val layoutParams = that.rv.layoutParams
                    layoutParams.height = maxAvailableHeight
                    // The layout params are assigned back so the view requests a new layout with
                    // the new height.
                    that.rv.layoutParams = layoutParams
                }
            }

            15 -> {
                val that = target as DetailedScratchCardActivity
                // Scales the card to 1.1 over 350 ms with ease-in-out. The attached listener gets
                // the animation's callbacks.
                val animator: Animator = AnimatorUtil.scaleAnimator(that.binding.cardView, 350L, 1.1f)
                animator.addListener(ScratchCardAnimatorListener(that))
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }

            // The target must be a no-argument function. The unchecked cast only fails when the
            // target is not a function at all.
            16 -> {
                (target as () -> Unit).invoke()
            }

            17 -> {
                val that = target as HCMultiPlayRepo
                // Posts the current state value as the displayed state, then sends input "0".
                that.displayedStateLiveData.postValue(that.currentStateLiveData.getValue())
                that.sendInput("0", false)
            }

            18 -> {
                // Moves the layout one full width to the right and leaves it both invisible and
                // fully transparent.
                val that = target as FrameLayout
                that.translationX = that.width.toFloat()
                that.visibility = View.INVISIBLE
                that.alpha = 0.0f
            }

            19 -> {
                (target as ExpandablePageLayout).pageListener.onUpdate()
            }

            else -> {
                // Reached for every id not listed above.
                RatingSnippetType1.handlePostedAction(target as RatingSnippetType1)
            }
        }
    }
}
