/*
 * Shows promo images in a bare ImageView. bind stores the data, draws the first image as position
 * 0 and starts the animation. setImage draws an image and records its position on the shared
 * ImageContainer, so progress lives in the data and not in the view. startImageAnimation schedules
 * a SwitchTask on the view after FRAME_MS, 1000 ms, but only while the played count is below
 * MAX_PLAYS, 10; a missing count is taken as 0.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.widget.ImageView
import androidx.camera.core.SwitchTask
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class MenuPromoV3ViewHolder(context: Context) : RecyclerView.ViewHolder(ImageView(context)) {
    class ImageContainer(val images: List<ImageData>?, var animationPlayedCurrentCount: Int? = null, var animationCurrentImagePosition: Int? = null)
    class Promo(val imageContainer: ImageContainer?)
    class MenuPromoV3Data(val promo: Promo?)

    var promoData: MenuPromoV3Data? = null
        private set

    fun bind(data: MenuPromoV3Data) {
        promoData = data
        setImage(data.promo?.imageContainer?.images?.firstOrNull(), 0)
        startImageAnimation()
    }

    fun setImage(image: ImageData?, position: Int) {
        AtomicViewUtils.setImageData(itemView as ImageView, image)
        promoData?.promo?.imageContainer?.animationCurrentImagePosition = position
    }

    fun startImageAnimation() {
        if ((promoData?.promo?.imageContainer?.animationPlayedCurrentCount ?: 0) < MAX_PLAYS) itemView.postDelayed(SwitchTask(this, 10), FRAME_MS)
    }

    companion object {
        const val FRAME_MS = 1000L
        const val MAX_PLAYS = 10
    }
}
