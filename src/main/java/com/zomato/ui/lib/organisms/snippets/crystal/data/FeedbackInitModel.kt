package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** How the feedback screen opens: the rating already given, its source, and the params to post back with it. */
class FeedbackInitModel(val initialRating: Int?, val source: String?, val postbackParams: HashMap<String, String>?) : Serializable
