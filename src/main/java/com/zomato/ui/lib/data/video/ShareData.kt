package com.zomato.ui.lib.data.video

/** What sharing a video sends: its link. */
class ShareData(val url: String?)
