package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The restaurant page's top: the tag at its bottom. */
class TopContainer(val bottomTag: ButtonData?)
