package com.library.zomato.ordering.menucart.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.firstClickable
import com.application.zomato.idle
import com.application.zomato.nextLink
import org.junit.Assert.assertEquals
import org.junit.Test

class CartPageRowsTest : CartPageTestBase() {
    private fun link(n: Int) = """{"actionType":"deeplink","actionData":"zomato://r$n"}"""

    @Test
    fun eachRowTakesItsAction() {
        val rows = listOf(
            "CartTipSnippetData" to """{"title":"Tip","total":20,"clickAction":${link(0)}}""",
            "BillItemData" to """{"billItemType":"fee","title":"Fee","popup":{"title":{"text":"Packing fee"}}}""",
            "CartHeaderData" to """{"title":{"text":"Items"},"clickAction":${link(2)}}""",
            "MenuCartRightButtonData" to """{"text":"Add more","clickAction":${link(3)}}""",
            "CartOnTimeOrFreeData" to """{"title":"On time","itemName":"Dessert","details":"Or a free dessert"}""",
            "FooterSnippetData" to """{"text":"Footer","clickAction":${link(5)}}""",
            "TicketType8Data" to """{"text":"Ticket","clickAction":${link(6)}}""",
            "TooltipType1ItemData" to """{"title":"Tip","actionItemData":${link(7)}}""",
            "BGLayoutType6Data" to """{"title":"Offers","clickAction":${link(8)}}""",
            "ZButtonItemData" to """{"text":"Menu","action":${link(9)},"identifier":"OPEN_O2_MENU"}""",
            "TooltipSnippetType1Data" to """{"text":"Hint","clickAction":${link(10)}}""",
            "V2ImageTextSnippetDataType28" to """{"title":"Deal","clickAction":${link(11)}}""",
            "ZV2RestaurantCardType4Data" to """{"title":"Cafe","bottomContainer":{"text":"Order","clickAction":${link(12)}}}""",
            "SingleTagData" to """{"text":"Veg","clickAction":${link(13)}}""",
            "ZMultiScrollViewRvData" to """{"items":[{"title":"Pick","clickAction":${link(14)}}]}""",
        )
        addDish("i1", "Pizza", 200)
        server.setPage("v2/cart", """{"resHeader":{"title":{"text":"Cafe"},"bottomButton":{"clickAction":${link(15)}}},
            "location":{"title":{"text":"Home"},"infoContainer":{"clickAction":${link(16)}}},
            "rows":[${rows.joinToString { (type, data) -> """{"type":"$type","data":$data}""" }}]}""")
        open()
        val list = view<RecyclerView>(R.id.recycler_view)
        rows.indices.forEach { i ->
            repeat(2) {
                list.scrollToPosition(i + 1)
                idle(20)
            }
            val row = list.findViewHolderForAdapterPosition(i + 1)!!.itemView
            firstClickable(row)!!.performClick()
            idle(200)
            when (i) {
                0 -> assertEquals("Tip" to "zomato://r0", ((row as ViewGroup).getChildAt(0) as TextView).text.toString() to nextLink())
                1 -> assertEquals("Packing fee", dialogTitle())
                4 -> assertEquals("On time\nOr a free dessert", (row as TextView).text.toString())
                else -> assertEquals(rows[i].first, "zomato://r$i", nextLink())
            }
        }
        view<View>(R.id.res_header).performClick()
        assertEquals("zomato://r15", nextLink())
        view<View>(R.id.location).performClick()
        assertEquals("zomato://r16", nextLink())
    }
}
