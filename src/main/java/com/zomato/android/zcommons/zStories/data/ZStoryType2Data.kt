/*
 * Texts for a story page. The bottom button defaults to a new ButtonData, so it is never null.
 */
package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.button.ButtonData

class ZStoryType2Data(val title: String? = null, val subtitle: String? = null, val bottomContainer: ButtonData = ButtonData())
