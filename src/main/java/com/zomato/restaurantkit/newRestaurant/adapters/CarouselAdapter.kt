package com.zomato.restaurantkit.newRestaurant.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoItemViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class CarouselAdapter(
    @JvmField val items: ArrayList<CarouselViewEntity>,
    @JvmField var photoCount: Int,
    @JvmField var resId: Int,
    carouselConfig: Any?,
    itemConfig: Any?,
    layoutConfig: Any?,
    styleConfig: Any?,
    extraConfig: Any?
) : RecyclerView.Adapter<CarouselAdapter.PhotoHolder>() {

    @JvmField var mediaConfig: Any? = null
    @JvmField var itemListener: AdapterItemListener? = null
    @JvmField var scrollListener: AdapterScrollListener? = null
    @JvmField var loadListener: AdapterLoadListener? = null

    interface AdapterItemListener {
        fun createPhotoItemViewModel(): PhotoItemViewModel

        fun onPhotoClicked(position: Int)
    }

    interface AdapterScrollListener {
        fun setCurrentPosition(currentPosition: Int)
    }

    interface AdapterLoadListener {
        fun beginLoading()

        fun beginLoadingNext()
    }

    class PhotoHolder(val imageView: ZRoundedImageView, val viewModel: PhotoItemViewModel?) :
        RecyclerView.ViewHolder(imageView)

    fun refresh() {
        notifyDataSetChanged()
        if (items.isEmpty() && photoCount > 0) loadListener?.beginLoading()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val imageView = ZRoundedImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val holder = PhotoHolder(imageView, itemListener?.createPhotoItemViewModel())
        imageView.setOnClickListener { holder.viewModel?.onClick() }
        return holder
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.viewModel?.let {
            it.position = position
            it.setItem(items[position])
        }
        val entity = items[position]
        AtomicViewUtils.setImageData(holder.imageView, ImageData(entity.photo?.url ?: entity.video?.url))
        if (position == items.size - 1 && items.size < photoCount) loadListener?.beginLoadingNext()
    }

    override fun onViewAttachedToWindow(holder: PhotoHolder) {
        scrollListener?.setCurrentPosition(holder.bindingAdapterPosition)
    }
}
