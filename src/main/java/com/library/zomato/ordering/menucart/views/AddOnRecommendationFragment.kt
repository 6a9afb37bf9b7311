package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet

/** The sheet recommending add-ons; closing it runs [dismissCallback]. */
class AddOnRecommendationFragment : TextButtonSheet(R.string.add_on_recommendations, R.string.close_button, 15) {
    var dismissCallback: (() -> Unit)? = null
}
