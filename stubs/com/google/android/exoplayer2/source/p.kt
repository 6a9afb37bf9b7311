// Stand-in for ExoPlayer's renamed load event info (p) and media load data (t).
package com.google.android.exoplayer2.source

class p

class t
