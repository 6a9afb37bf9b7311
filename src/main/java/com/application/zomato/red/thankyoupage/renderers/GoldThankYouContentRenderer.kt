/*
 * Copies a GoldThankYouModel into the views of a GoldThankYouContentViewHolder, one model field
 * per view. Each text is wrapped by ZTextData.create with its own first argument.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.View
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object GoldThankYouContentRenderer {
    class Data(val goldThankYouModel: GoldThankYouModel)

    fun bindData(data: Data, holder: GoldThankYouContentViewHolder) {
        val model = data.goldThankYouModel
        AtomicViewUtils.setImageData(holder.profileImage, model.profileImage)
        AtomicViewUtils.setTextData(holder.labelText, ZTextData.create(13, model.label))
        AtomicViewUtils.setTextData(holder.titleText, ZTextData.create(28, model.title))
        AtomicViewUtils.setTextData(holder.membershipText, ZTextData.create(15, model.membership))
        AtomicViewUtils.setTextData(holder.validityText, ZTextData.create(13, model.validity))
        AtomicViewUtils.setTextData(holder.footerText, ZTextData.create(12, model.footer))
        holder.button.text = model.actionButton?.text
        /**
         * The button is hidden whenever the model has no action button, so a missing button never
         * shows as an empty one.
         */
        holder.button.visibility = if (model.actionButton == null) View.GONE else View.VISIBLE
        /**
         * The listener is set even when the button is hidden. It receives the whole Data and the
         * holder.
         */
        holder.button.setOnClickListener(ThankYouClickListener(0, data, holder))
    }
}
