// Stand-in for ExoPlayer's renamed cue group: the subtitle lines shown at one time.
package com.google.android.exoplayer2.text

class a_2
