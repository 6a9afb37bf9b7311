// Stand-in for ExoPlayer's renamed listener set: the event each listener is told (a_2).
package com.google.android.exoplayer2.util;

public final class p {
    public interface a_2 {
        void invoke(Object listener);
    }
}
