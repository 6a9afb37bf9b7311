/*
 * Declares PlaybackInfo as an empty class with no state or members.
 */
package com.zomato.ui.atomiclib.utils.video.toro.media

class PlaybackInfo
