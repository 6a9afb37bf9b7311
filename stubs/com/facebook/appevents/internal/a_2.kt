// Stand-in for a renamed library creator that rebuilds a media stream key from a Bundle.
package com.facebook.appevents.internal

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

class a_2 : com.google.android.exoplayer2.g_2.a_2<MediaItem.StreamKey> {
    override fun g(bundle: Bundle) = MediaItem.StreamKey(bundle.getInt("period_index"), bundle.getInt("group_index"), bundle.getInt("stream_index"))
}
