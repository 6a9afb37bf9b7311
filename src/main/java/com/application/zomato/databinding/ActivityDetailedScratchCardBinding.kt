package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

class ActivityDetailedScratchCardBinding private constructor(val root: View, val introAnimView: ScratchCardIntroAnimView, val animationContainer: View?) {
    val cardContainer: View = root.findViewById(R.id.card_container)
    val cardView: CardView = root.findViewById(R.id.card_view)
    val scratchOverlay: View = root.findViewById(R.id.scratch_overlay)
    val animationTarget: View? = root.findViewById(R.id.animation_target)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDetailedScratchCardBinding =
            inflater.inflate(R.layout.activity_detailed_scratch_card, null, false)
                .let { ActivityDetailedScratchCardBinding(it, it.findViewById(R.id.intro_anim_view), it.findViewById(R.id.animation_container)) }
    }
}
