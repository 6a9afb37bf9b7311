// Stands in for camera2's n (its n.kt is not yet in the build) where Room's statement wrapper t makes n(t, 1): tells t's query callback, as androidx.room.s does. Goes when n.kt comes in.
package androidx.camera.camera2.internal

fun n(target: Any, kind: Int): Runnable = androidx.room.s(target, 0)
