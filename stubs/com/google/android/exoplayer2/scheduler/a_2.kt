// Stand-in for ExoPlayer's renamed requirements watcher: the type (b_2) of what hears a change.
package com.google.android.exoplayer2.scheduler

class a_2 { interface b_2 }
