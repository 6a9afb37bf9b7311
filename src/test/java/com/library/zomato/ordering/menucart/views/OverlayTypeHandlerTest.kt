package com.library.zomato.ordering.menucart.views

import com.application.zomato.idle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test

class OverlayTypeHandlerTest : CartPageTestBase() {
    private fun firstVisibleRow(): Int {
        idle()
        return (fragment.getRecyclerView().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    private fun scrolledDownList() {
        addToCart(*Array(40) { OrderItem("u$it", "i$it", "Dish $it", 1) })
        vm.repo.fetchCart()
        vm.checkoutButtonLD.value = true
        fragment.getRecyclerView().scrollToPosition(30)
        assertEquals(true, firstVisibleRow() > 0)
    }

    @Test
    fun newTypeIsSetAndScrollsToTopWhileOnlyZeroShowsTheContent() {
        scrolledDownList()
        vm.overlayTypeLD.value = 1
        assertEquals(1, fragment.getRvHolder().overlayType)
        assertEquals(View.VISIBLE, view<View>(R.id.cart_overlay).visibility)
        assertEquals(0, firstVisibleRow())
        vm.overlayTypeLD.value = 0
        assertEquals(0, fragment.getRvHolder().overlayType)
        assertEquals(View.GONE, view<View>(R.id.cart_overlay).visibility)
    }

    @Test
    fun repeatedTypeSkipsTheScroll() {
        vm.overlayTypeLD.value = 2
        idle()
        scrolledDownList()
        val row = firstVisibleRow()
        vm.overlayTypeLD.value = 2
        assertEquals(row, firstVisibleRow())
        assertEquals(View.VISIBLE, view<View>(R.id.cart_overlay).visibility)
    }
}
