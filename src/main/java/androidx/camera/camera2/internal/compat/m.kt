/*
 * Runs one of four deferred actions chosen by kind, using target and up to three arguments cast to
 * the types that branch expects. Kinds 0 and 1 and the default forward their arguments to a
 * capture-session callback, an ImageCapture call or a media source event listener. Kind 2 decides
 * how to ask for notification permission for an activity that target holds weakly. That branch
 * reads the weak reference again before it touches the activity, and returns quietly when the
 * activity is gone or closing.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.p
import com.google.android.exoplayer2.source.t
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

class m(val target: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) :
    Runnable {

    /**
     * The suppression covers the cast to ActivityResultLauncher<String>, whose type argument
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The arguments must be session, request and result in that order, or the casts throw
            // before the callback runs.
            0 -> (target as i.b).a.onCaptureProgressed(
                firstArg as CameraCaptureSession,
                secondArg as CaptureRequest,
                thirdArg as CaptureResult,
            )
            1 -> (target as ImageCapture).K(
                firstArg as ImageCapture.j,
                secondArg as Executor,
                thirdArg as ImageCapture.i
            )
            2 -> {
                // Returns early if target is null, the activity has been collected or is finishing
                // or destroyed, or the helper says not to ask.
                val reference = target as WeakReference<*>?
                val showInAppPopup = firstArg as Boolean?
                val communicator = secondArg as CrystalCommunicator?
                val permissionLauncher = thirdArg as ActivityResultLauncher<String>?
                if (reference == null) return
                var activity = reference.get() as FragmentActivity? ?: return
                if (!(!activity.isFinishing and !activity.isDestroyed)) return
                if (!NotificationPermissionHelper.shouldAskPermission()) return
                // A true flag shows an in-app popup through the communicator's fragment manager,
                // while null or false takes the system request path. With no communicator or
                // manager nothing is shown, and this branch never marks the request.
                if (showInAppPopup == true) {
                    val manager = communicator?.provideFragmentManager()
                    if (manager != null) {
                        val data = NotificationPermissionFragmentData(
                            activity.getString(R.string.notification_permission_crystal_popup_title),
                            NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN
                        )
                        NotificationPermissionFragment.show(manager, null, data)
                    }
                } else {
                    // The activity is read and checked again because the reference may have been
                    // cleared meanwhile.
                    activity = reference.get() as FragmentActivity? ?: return
                    if (activity.isFinishing || activity.isDestroyed) return
                    try {
                        // Below API 33 (TIRAMISU) there is no POST_NOTIFICATIONS runtime
                        // permission, so the settings screen opens. From 33 on, a shown rationale
                        // also leads to settings; otherwise the launcher asks, and a null launcher
                        // does nothing.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val latestActivity = reference.get() as FragmentActivity?
                            activity.startActivity(
                                latestActivity?.let { NotificationPermissionHelper.getNotificationSettingsIntent(it) }
                            )
                        } else if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            activity.startActivity(NotificationPermissionHelper.getNotificationSettingsIntent(activity))
                        } else {
                            permissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from starting an activity or launching is logged and
                        // swallowed, so the request is still marked below.
                        AtomicLibInit.logException(e)
                    }
                    // Marked after every attempt on this path, whether it succeeded or threw.
                    NotificationPermissionHelper.markPermissionRequested()
                }
            }
            else -> {
                // The dispatcher comes from target and the listener from firstArg. The listener
                // receives the dispatcher's a and b values along with the p and t arguments.
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                (firstArg as MediaSourceEventListener).m(dispatcher.a, dispatcher.b, secondArg as p, thirdArg as t)
            }
        }
    }
}
