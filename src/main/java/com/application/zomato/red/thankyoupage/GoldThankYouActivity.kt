/*
 * Shows a thank-you screen as a two-row RecyclerView built from the GoldThankYouModel that arrives
 * serialized under EXTRA_MODEL. Row 0 is a header and row 1 is the content. Only the content
 * holder is bound, through GoldThankYouContentRenderer, and it receives this activity as its
 * ThankYouActionListener.
 */
package com.application.zomato.red.thankyoupage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouHeaderViewHolder

class GoldThankYouActivity : FragmentActivity(), ThankYouActionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present and must hold a GoldThankYouModel; a missing extra fails this
        // cast and onCreate throws.
        val data = GoldThankYouContentRenderer.Data(intent.getSerializableExtra(EXTRA_MODEL) as GoldThankYouModel)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter(data, this@GoldThankYouActivity)
        })
    }

    /**
     * Hands the string to the system as an ACTION_VIEW intent, so whichever activity resolves that
     * URI is opened.
     */
    override fun openDeeplink(deeplink: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))

    private class Adapter(val data: GoldThankYouContentRenderer.Data, val listener: ThankYouActionListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 2

        // The view type equals the position, so position 0 creates the header holder and position
        // 1 the content holder.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) GoldThankYouHeaderViewHolder(parent) else GoldThankYouContentViewHolder(parent, listener)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GoldThankYouContentViewHolder) GoldThankYouContentRenderer.bindData(data, holder)
        }
    }

    companion object {
        const val EXTRA_MODEL = "gold_thank_you_model"
    }
}
