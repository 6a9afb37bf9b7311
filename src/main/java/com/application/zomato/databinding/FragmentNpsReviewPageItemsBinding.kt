package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView

class FragmentNpsReviewPageItemsBinding private constructor(
    val root: ScrollView,
    val scrollView: ScrollView,
    val writeReviewView: WriteReviewView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNpsReviewPageItemsBinding {
            val root = inflater.inflate(R.layout.fragment_nps_review_page_items, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragmentNpsReviewPageItemsBinding(root as ScrollView, root, root.findViewById(R.id.write_review_view))
    }
}
