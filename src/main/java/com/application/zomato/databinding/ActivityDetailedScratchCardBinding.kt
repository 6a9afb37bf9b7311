package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

/** The view binding of activity_detailed_scratch_card.xml. */
class ActivityDetailedScratchCardBinding private constructor(val root: View, val introAnimView: ScratchCardIntroAnimView, val animationContainer: View?) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDetailedScratchCardBinding =
            inflater.inflate(R.layout.activity_detailed_scratch_card, null, false)
                .let { ActivityDetailedScratchCardBinding(it, it.findViewById(R.id.intro_anim_view), it.findViewById(R.id.animation_container)) }
    }
}
