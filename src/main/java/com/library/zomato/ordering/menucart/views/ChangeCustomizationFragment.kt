package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.PageLoader
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter

/** Changing a dish's customisation: the API's page gives its customisations and banners, each a carousel. */
class ChangeCustomizationFragment : Fragment() {
    class Page(val customisations: List<String>?, val banners: List<String>?)

    val rowsLiveData = MutableLiveData<List<*>>()
    private val adapter = BaseRvAdapter { parent, item ->
        if (item is MenuCustomisationCarouselVH.CustomisationsData) MenuCustomisationCarouselVH(parent, item) else AutoScrollCarouselVH(parent, item as AutoScrollCarouselVH.AutoScrollCarouselData)
    }

    fun getAdapter() = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(inflater.context); it.adapter = adapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rowsLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 14))
        PageLoader.load("menu/change_customisation", Page::class.java) { page ->
            rowsLiveData.value = listOfNotNull(
                page?.customisations?.let { MenuCustomisationCarouselVH.CustomisationsData(MenuCustomisationCarouselVH.CarouselData(it)) },
                page?.banners?.let { AutoScrollCarouselVH.AutoScrollCarouselData(it) }
            )
        }
    }
}
