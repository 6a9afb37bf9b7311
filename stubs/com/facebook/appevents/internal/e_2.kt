// Stand-in for the Facebook SDK's renamed app event helper: c tells whether the app runs on an emulator.
package com.facebook.appevents.internal

import android.os.Build

object e_2 {
    @JvmStatic fun c() = Build.FINGERPRINT.startsWith("generic")
}
