package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A story: its [title], [subtitle] and the button at its bottom. */
class ZStoryType2Data(val title: String? = null, val subtitle: String? = null, val bottomContainer: ButtonData = ButtonData())
