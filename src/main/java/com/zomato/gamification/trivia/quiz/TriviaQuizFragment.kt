package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.m0
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class TriviaQuizFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = arguments?.getString(QUESTION)
            visibility = View.INVISIBLE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 13))
    }

    fun buildAnimator(show: Boolean): Animator = AnimatorUtil.createViewAnimator(requireView(), ANIMATION_MS, show)

    companion object {
        const val QUESTION = "question"
        const val ANIMATION_MS = 300L
    }
}
