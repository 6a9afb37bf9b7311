/*
 * Runs one of three deferred actions chosen by selector a, using captured values b, c and d.
 * Selector 0 marks a camera use case active in the attach state and then calls H. Selector 1 puts
 * a progressive image into the loading state, refreshes the list and schedules a follow-up image
 * load. Any other selector sends selection payloads to a bottom sheet's adapter. Each case casts
 * its captured values unchecked to the types it needs.
 */
package androidx.camera.camera2.internal

import android.os.Handler

import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.ImageLoadRunnable
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

import kotlin.jvm.internal.Ref

/**
 * Shared runnable whose behaviour depends on [a]; [b], [c] and [d] are the captured values.
 */
class z(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val impl = b as Camera2CameraImpl
                val useCaseId = c as String
                val sessionConfig = d as SessionConfig
                impl.q("Use case $useCaseId ACTIVE")
                val attachState = impl.a
                val attachInfos = attachState.a
                // An existing attach entry for the use case is reused, and one is built from the
                // session config only when none is stored. Field c is set to true in both cases.
                var attachInfo = attachInfos[useCaseId]
                if (attachInfo == null) {
                    attachInfo = androidx.camera.core.impl.f1.a_2(sessionConfig)
                    attachInfos[useCaseId] = attachInfo
                }
                attachInfo.c = true
                // The entry is stored and flagged before attachState.d and H run, so both see the
                // use case as active.
                attachState.d(useCaseId, sessionConfig)
                impl.H()
            }
            1 -> {
                val snippetData = b as V2ImageTextSnippetDataType17
                val fragment = c as HomeListFragment
                val status = d as ProgressiveImageView.Status
                // The loading state is set before refreshList, so the refreshed list shows the
                // loading state.
                snippetData.progressiveImageData?.setLoadingState(ProgressiveImageView.Status.LOADING)
                fragment.refreshList()
                val handler: Handler? = fragment.handler
                if (handler != null) {
                    val runnable = ImageLoadRunnable(snippetData, 0, status, fragment)
                    // The follow-up load waits LOADING_DURATION plus 1000 ms. If the fragment has
                    // no handler, no follow-up is scheduled and the image stays in the loading
                    // state.
                    handler.postDelayed(runnable, ProgressiveImageView.LOADING_DURATION + 1000L)
                }
            }
            else -> {
                val sheet = b as GenericFormBottomSheet
                val selectPosition = c as Ref.IntRef
                val deSelectPosition = d as Ref.IntRef
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    // Skipped when the activity is missing, finishing or destroyed, or while V()
                    // reports it is computing layout, when RecyclerView rejects adapter change
                    // notifications.
                    if (activity != null
                        && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                        && !sheet.V().isComputingLayout) {
                        // The positions are read from the IntRefs when this runs, so values
                        // written after posting are used. The true and false payloads let the
                        // adapter rebind only the selection state of the two items.
                        sheet.adapter?.notifyItemChanged(selectPosition.element, SelectSnippetPayload(true))
                        sheet.adapter?.notifyItemChanged(deSelectPosition.element, SelectSnippetPayload(false))
                    }
                }
            }
        }
    }
}
