package com.zomato.android.zmediakit.photos.photos.model

/** Where media is picked for. */
enum class SelectMediaSource { EDIT_PROFILE }
