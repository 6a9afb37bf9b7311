package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.zomato.ui.atomiclib.data.text.TextData

class TimelineData(val title: TextData? = null, val instruction: TextData? = null)
