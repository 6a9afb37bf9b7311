// Stand-in for ExoPlayer's renamed frame release helper.
package com.google.android.exoplayer2.video

import android.view.Display

class h_2 {
    @JvmField
    var k = -9223372036854775807L

    @JvmField
    var l = -9223372036854775807L

    class b_2 {
        interface a_2 {
            fun a(display: Display?)
        }
    }
}
