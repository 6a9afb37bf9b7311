/*
 * Carries a starting rating, a source and postback parameters as Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

class FeedbackInitModel(val initialRating: Int?, val source: String?, val postbackParams: HashMap<String, String>?) : Serializable
