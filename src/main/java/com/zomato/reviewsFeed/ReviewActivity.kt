package com.zomato.reviewsFeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPostViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewsHeaderCarouselViewModel
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetType3Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener
import com.zomato.ui.android.restaurantCarousel.CarouselItemData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BlockRatingItemData
import com.zomato.ui.atomiclib.snippets.BlockRatingView
import com.zomato.ui.atomiclib.snippets.SoloStarRatingView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.zdatakit.restaurantModals.MerchantPost
import retrofit2.http.GET
import retrofit2.http.Query

class ReviewActivity : FragmentActivity(), CarouselActionListener, BlockRatingView.ActionItemClickListener,
    RestaurantPostViewHolder.Interaction, FeedPersonSnippetViewHolder.Interaction {
    class ReviewsPage(
        val carousel: CarouselItemData? = null,
        val rating: BlockRatingItemData? = null,
        val stars: ZStarRatingData? = null,
        val posts: List<FeedSnippetType3Data>? = null,
        val merchantPosts: List<MerchantPost>? = null
    )

    interface ReviewsApi {
        @GET("reviews")
        fun reviewsPage(@Query("res_id") resId: String?): NetworkCall<ReviewsPage>
    }

    val carouselViewModel = ReviewsHeaderCarouselViewModel(this)
    val adapter = UniversalAdapter { parent, _ -> View(parent.context) }
        .holder(ZStarRatingData::class.java, { UniversalAdapter.Holder(SoloStarRatingView(it.context)) }) { (itemView as SoloStarRatingView).setRating(it) }
        .holder(BlockRatingItemData::class.java, { UniversalAdapter.Holder(BlockRatingView(it.context, interaction = this)) }) { (itemView as BlockRatingView).setRatingSnippetData(it) }
        .holder(FeedSnippetType3Data::class.java, { FeedPersonSnippetViewHolder(it, this) }) { bind(it) }
        .holder(MerchantPost::class.java, { RestaurantPostViewHolder(it, this) }) { bind(it.ratingInfo, it.ratingInfoClickAction, it.id) }
    private lateinit var carousel: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val button = intent.getSerializableExtra(EXTRA_BUTTON) as ButtonData
        carousel = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(carousel)
            addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })
            addView(ZButton(context).apply {
                text = button.text
                setOnClickListener(ThankYouClickListener(13, button, this@ReviewActivity))
            })
        })
        ServiceLocator.createService(ReviewsApi::class.java).reviewsPage(intent.getStringExtra(EXTRA_RES_ID)).enqueue(object : NetworkCallback<ReviewsPage> {
            override fun onSuccess(response: ReviewsPage) = show(response)

            override fun onFailure(e: Throwable?) = show(ReviewsPage())
        })
    }

    private fun show(page: ReviewsPage) {
        page.carousel?.let { carouselViewModel.setItem(it) }
        carousel.adapter = carouselViewModel.adapter
        adapter.setData(listOfNotNull(page.rating, page.stars) + page.posts.orEmpty() + page.merchantPosts.orEmpty())
    }

    override fun onPhotoClicked(bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val photo = (bundle.getSerializable("PhotosList") as List<CarouselViewEntity>)[bundle.getInt("Position")].photo?.url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photo)))
    }

    override fun onSeeAllPhotos() {
        onPhotoClicked(Bundle().apply { putSerializable("PhotosList", carouselViewModel.adapter?.items ?: return) })
    }

    override fun onActionItemClick(actionItem: ActionItemData) = ActionItemResolver.resolve(actionItem, this)

    override fun onRatingInfoClicked(clickAction: ActionItemData) = ActionItemResolver.resolve(clickAction, this)

    override fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, data: FeedSnippetType3Data?) = ActionItemResolver.resolve(clickAction, this)

    companion object {
        const val EXTRA_BUTTON = "button"
        const val EXTRA_RES_ID = "res_id"
    }
}
