package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetDataType31
import com.zomato.ui.atomiclib.atom.ZTagData
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetDataType1
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The order tracking page as the API gives it: its header and its snippets. */
class CrystalResponse(
    @SerializedName("header_data") val headerData: CrystalHeaderData? = null,
    val results: List<CrystalSnippet>? = null
) {
    /** The page's snippets, each shown by the view of its kind. */
    fun snippets(): List<UniversalRvData> = results.orEmpty().mapNotNull { it.accordion ?: it.counter ?: it.video ?: it.imageCarousel ?: it.image ?: it.imageTimer ?: it.tag }
}

/** One snippet of the page: the one of its kinds that it holds. */
class CrystalSnippet(
    val accordion: ZAccordionSnippetDataType3? = null,
    val counter: CounterSnippetDataType1? = null,
    val video: CrystalVideoSnippetDataType1? = null,
    @SerializedName("image_carousel") val imageCarousel: V2ImageTextSnippetDataType15? = null,
    val image: ImageTextSnippetDataType31? = null,
    @SerializedName("image_timer") val imageTimer: ImageTimerSnippetDataType1? = null,
    val tag: ZTagData? = null
)

class CrystalHeaderData(@SerializedName("refresh_button_data") val refreshButtonData: RefreshButtonData? = null)

/** The page's refresh button: [delay] is the seconds to wait between refreshes. */
class RefreshButtonData(val delay: Long? = null)

/** The order tracking page's API. */
interface CrystalApi {
    @GET("crystal")
    fun fetchCrystal(@Query("source") source: String): Call<CrystalResponse>
}
