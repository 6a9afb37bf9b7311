/*
 * A Button that shows the text of its ButtonData and holds an optional Interaction for click
 * callbacks; its click listener is a ViewClickRouter built from this view and 18.
 */
package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.view.View
import android.widget.Button
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.data.button.ButtonData

class TriviaQuizButton(context: Context) : Button(context) {
    var buttonData: ButtonData? = null
        set(value) {
            field = value
            text = value?.text
        }
    var interaction: Interaction? = null

    interface Interaction {
        fun onQuizButtonClicked(view: View, data: ButtonData?)
    }

    init {
        setOnClickListener(ViewClickRouter(this, 18))
    }
}
