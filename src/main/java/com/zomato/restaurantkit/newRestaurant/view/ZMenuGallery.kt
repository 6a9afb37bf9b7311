package com.zomato.restaurantkit.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ZMenuGallery : FragmentActivity() {
    lateinit var viewPager: ViewPager
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringExtra(EXTRA_IMAGES).orEmpty().split(',')
        viewPager = ViewPager(this).apply {
            id = R.id.menu_gallery_pager
            adapter = object : PagerAdapter() {
                override fun getCount() = images.size

                override fun isViewFromObject(view: View, obj: Any) = view === obj

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(container.context).also {
                        AtomicViewUtils.setImageData(it, ImageData(images[position]))
                        container.addView(it)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
        }
        val previous = Button(this).apply {
            setText(R.string.menu_gallery_previous)
            setOnClickListener(ViewClickRouter(this@ZMenuGallery, 23))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(previous)
            addView(viewPager, -1, -1)
        })
    }

    companion object {
        const val EXTRA_IMAGES = "images"
    }
}
