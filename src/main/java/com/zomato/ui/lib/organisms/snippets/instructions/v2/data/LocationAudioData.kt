package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A recorded instruction: where its recording was uploaded, once it is. */
class LocationAudioData(val uploadUrl: String? = null) : UniversalRvData
