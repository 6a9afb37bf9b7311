/*
 * Builds feedback controls from its arguments: an optional button, an icon and, when ratings
 * exist, a FeedbackRateView that reports selections back to this fragment. Everything travels in
 * the arguments bundle from newInstance, so it survives re-creation. handleClickAction resolves an
 * action against this fragment's context. Once a rating is selected, the rating view is switched
 * off so no second pick is taken.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindIconData

class MessageFeedbackFragment : Fragment(), FeedbackRateView.RatingListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ICON is required: if it is missing, the cast throws. RATINGS and BUTTON may be null.
        val icon = requireArguments().getSerializable(ICON) as IconData
        @Suppress("UNCHECKED_CAST")
        val ratings = requireArguments().getSerializable(RATINGS) as List<FeedbackRatingViewData>?
        val feedbackButton = requireArguments().getSerializable(BUTTON) as ButtonData?
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            feedbackButton?.let { addView(button(context, it.text, SwitchingClickListener(10, this@MessageFeedbackFragment, it))) }
            addView(ZIconFontTextView(context).apply {
                bindIconData(icon)
                setOnClickListener(ThankYouClickListener(7, this@MessageFeedbackFragment, icon))
            })
            // With null or empty ratings no rating view is added; when one is added, it is always
            // the last child.
            if (!ratings.isNullOrEmpty()) addView(FeedbackRateView(context).apply {
                ratingListener = this@MessageFeedbackFragment
                setData(ratings)
            })
        }
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    /**
     * Depends on the rating view being the root's last child. That holds whenever this runs from
     * that view, because the view and this listener are only set up when ratings are non-empty.
     */
    override fun onRatingSelected(data: FeedbackRatingViewData) {
        (requireView() as ViewGroup).let { (it.getChildAt(it.childCount - 1) as FeedbackRateView).isRatingEnabled = false }
    }

    companion object {
        private const val ICON = "icon"
        private const val RATINGS = "ratings"
        private const val BUTTON = "button"

        /**
         * The defaults give an empty rating list and no button, so only the icon must be supplied.
         */
        fun newInstance(icon: IconData, ratings: ArrayList<FeedbackRatingViewData> = arrayListOf(), button: ButtonData? = null) =
            MessageFeedbackFragment().apply { arguments = Bundle().apply { putSerializable(ICON, icon); putSerializable(RATINGS, ratings); putSerializable(BUTTON, button) } }
    }
}
