/*
 * Typed access to the order-cancel layout's root frame and its animated child.
 */
package com.grofers.quickdelivery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

class OrderCancelBinding private constructor(val root: FrameLayout, val animatedView: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderCancelBinding {
            // Inflated without attaching so that the parent's layout params are applied, then
            // added manually only when requested. With a null parent, nothing is added.
            val root = inflater.inflate(R.layout.order_cancel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = OrderCancelBinding(root as FrameLayout, root.findViewById(R.id.animated_view))
    }
}
