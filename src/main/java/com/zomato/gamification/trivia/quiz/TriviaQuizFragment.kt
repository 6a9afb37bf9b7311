/*
 * Shows a trivia question above one TriviaQuizButton per comma-separated answer, all read from the
 * fragment arguments, and the whole column starts invisible. The fragment is every button's
 * Interaction and resolves the tapped button's click action with that view's context.
 * buildAnimator returns a 300 ms show or hide animation for the root view, so it can only be
 * called while the view exists.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.m0
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class TriviaQuizFragment : Fragment(), TriviaQuizButton.Interaction {
    /**
     * A null "answers" argument gives no buttons, while an empty one splits into a single answer
     * with empty text; every button gets the same deeplink taken from the "link" argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        TextView(inflater.context).apply { text = arguments?.getString(QUESTION) },
        *arguments?.getString("answers")?.split(',').orEmpty().map { TriviaQuizButton(inflater.context).apply { buttonData = ButtonData(it, ActionItemData("deeplink", arguments?.getString("link"))); interaction = this@TriviaQuizFragment } }.toTypedArray()
    ).apply { visibility = View.INVISIBLE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 13))
    }

    override fun onQuizButtonClicked(view: View, data: ButtonData?) = ActionItemResolver.resolve(data?.clickAction, view.context)

    fun buildAnimator(show: Boolean): Animator = AnimatorUtil.createViewAnimator(requireView(), ANIMATION_MS, show)

    companion object {
        const val QUESTION = "question"
        const val ANIMATION_MS = 300L
    }
}
