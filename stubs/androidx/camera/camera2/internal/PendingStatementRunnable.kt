// Stands in for camera2's n (n.kt is not yet in the build): n(t, 1) tells t's query callback.
package androidx.camera.camera2.internal

fun n(target: Any, kind: Int): Runnable = androidx.room.s(target, 0)
