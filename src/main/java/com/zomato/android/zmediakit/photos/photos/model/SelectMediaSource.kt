/*
 * Sources a media selection can come from; EDIT_PROFILE is the only value.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class SelectMediaSource { EDIT_PROFILE }
