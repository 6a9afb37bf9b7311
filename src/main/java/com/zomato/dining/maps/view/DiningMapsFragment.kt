package com.zomato.dining.maps.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The dining map page: its image takes the action it carries. */
class DiningMapsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = requireArguments().getSerializable(IMAGE) as ImageData?
        return ZRoundedImageView(requireContext()).apply {
            AtomicViewUtils.setImageData(this, image)
            setOnClickListener(ThankYouClickListener(9, this@DiningMapsFragment, image))
        }
    }

    fun onImageClicked(imageData: ImageData?) {
        imageData?.clickAction?.openDeeplink(requireContext())
    }

    fun handleImageClick(imageData: ImageData?) = onImageClicked(imageData)

    companion object {
        private const val IMAGE = "image"

        fun newInstance(image: ImageData?) = DiningMapsFragment().apply { arguments = Bundle().apply { putSerializable(IMAGE, image) } }
    }
}
