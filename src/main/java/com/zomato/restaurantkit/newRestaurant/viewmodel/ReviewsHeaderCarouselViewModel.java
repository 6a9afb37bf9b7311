/*
 * Holds the display state for a header carousel of photos and videos and exposes it to data
 * binding through getters and property-change notifications. setItem is the entry point. It takes
 * a CarouselItemData and builds a CarouselAdapter on first use, or refills the existing one. It
 * then copies position, counts, flags, banner and texts into public fields and calls notifyChange.
 * The adapter calls back into this object as its item, scroll and load listener, so photo clicks
 * reach the CarouselActionListener given at construction. The previous/next flags and the gallery
 * button text are derived from the current position, photoIndex and the adapter's photo count.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.view.r;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.TrackingTable;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener;
import com.zomato.ui.android.restaurantCarousel.CarouselItemData;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.CarouselViewModel;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class ReviewsHeaderCarouselViewModel extends ItemViewModel
        implements CarouselViewModel, CarouselAdapter.AdapterItemListener, CarouselAdapter.AdapterScrollListener, CarouselAdapter.AdapterLoadListener {
    /**
     * Optional banner; when null, the color getters fall back to fixed resource colors and the
     * text getters return empty strings.
     */
    public FakeReviewsHeaderBanner banner;
    /**
     * Built by the first setItem call that receives a non-empty item list and reused afterwards;
     * it must be set before onPhotoClicked or trackImpression run.
     */
    public CarouselAdapter adapter;
    public CarouselActionListener listener;
    /**
     * Kept in step with the position by updateNavigation; setMediaEnabled(false) forces both flags
     * to false.
     */
    public boolean hasNext = false;
    public boolean hasPrevious = false;
    public boolean seeAllDisabled = false;
    public boolean hasOverlay = false;
    public boolean enabled = true;
    public boolean loading = false;
    public boolean showStrip = true;
    /**
     * setItem overwrites this from the item data; beginLoading sets it to -1 and beginLoadingNext
     * sets it to 1.
     */
    public int currentPosition = 0;
    public int totalCount = 0;
    public String imageUrl = "";
    public String primaryText;
    public String secondaryText;
    public String errorText = "";
    public Float aspectRatio = 0.0f;
    /**
     * Not assigned within this class; at 0 it allows the fallback placeholder, and the gallery
     * counter displays it plus one.
     */
    public int photoIndex = 0;
    /**
     * Copied from the item's photoCount; a value above one makes the gallery text show a counter
     * when see-all is disabled.
     */
    public int totalPhotos;
    public int itemWidth = 0;
    public BrandDataHolder brandData;
    public String fallbackImageUrl = "";

    public ReviewsHeaderCarouselViewModel(CarouselActionListener listener) {
        this.listener = listener;
        // The default item width is two thirds of the screen width, e.g. 1080 px gives 720;
        // setItemWidth can replace it.
        this.itemWidth = (int) (ViewUtils.getScreenWidth() / 1.5f);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(460);
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    public void setHasNext(boolean hasNext) {
        // Returns early when the value is unchanged, so bound views are notified only on a real
        // change.
        if (this.hasNext == hasNext) {
            return;
        }
        this.hasNext = hasNext;
        notifyPropertyChanged(318);
    }

    public void setHasPrevious(boolean hasPrevious) {
        if (this.hasPrevious == hasPrevious) {
            return;
        }
        this.hasPrevious = hasPrevious;
        notifyPropertyChanged(317);
    }

    @Override
    public int getPhotoIndex() {
        return this.photoIndex;
    }

    /**
     * Always notifies. Hiding the strip also clears both navigation flags, and updateNavigation
     * leaves them untouched until the strip is shown again.
     */
    public void setMediaEnabled(boolean showStrip) {
        this.showStrip = showStrip;
        notifyPropertyChanged(457);
        if (!this.showStrip) {
            setHasPrevious(false);
            setHasNext(false);
        }
    }

    @Override
    public boolean isShowingStrip() {
        return this.showStrip;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyPropertyChanged(289);
    }

    @Override
    public int getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public String getPrimaryText() {
        return this.primaryText;
    }

    @Override
    public int getPrimaryTextVisibility() {
        // A null or empty text hides its view.
        return TextUtils.isEmpty(this.primaryText) ? View.GONE : View.VISIBLE;
    }

    @Override
    public String getSecondaryText() {
        return this.secondaryText;
    }

    @Override
    public int getSecondaryTextVisibility() {
        return TextUtils.isEmpty(this.secondaryText) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getHeaderVisibility() {
        // The header is visible when at least one of the two texts is non-empty.
        return getPrimaryTextVisibility() == View.VISIBLE || getSecondaryTextVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    @Override
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public float getAspectRatio() {
        return this.aspectRatio;
    }

    @Override
    public String getPlaceholderUrl() {
        if (!TextUtils.isEmpty(this.imageUrl)) return this.imageUrl;
        else {
            if (photoIndex == 0 && !TextUtils.isEmpty(fallbackImageUrl)) {
                return fallbackImageUrl;
            } else {
                return "vector://2131231240";
            }
        }
    }

    @Override
    public String getErrorText() {
        return this.errorText;
    }

    @Override
    public int getBackgroundColor() {
        // The banner's color string is parsed when a banner is present; otherwise a fixed red
        // resource color is returned.
        return this.banner != null ? CommonLib.parseColor(banner.getBackgroundColor()) :
                ResourceUtils.getColor(R.color.sushi_color_red);
    }

    @Override
    public int getDefaultColor() {
        return ResourceUtils.getColor(R.color.sushi_white);
    }

    @Override
    public boolean isSeeAllEnabled() {
        return !seeAllDisabled;
    }

    @Override
    public Integer getOverlayVisibility() {
        return hasOverlay ? View.VISIBLE : View.GONE;
    }

    @Override
    public CarouselAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getGalleryButtonText() {
        // With see-all disabled, the text is a counter: photoIndex 0 and totalPhotos 5 are
        // formatted with 1 and 5. One photo or fewer gives an empty string. With see-all enabled,
        // a fixed view-gallery label is returned.
        if (seeAllDisabled) {
            if (this.totalPhotos > 1) {
                return ResourceUtils.getFormattedString(R.string.order_multiple_photo, photoIndex + 1, totalPhotos);
            } else {
                return "";
            }
        }
        return ResourceUtils.getString(R.string.view_gallery);
    }

    @Override
    public void onSeeAllClicked() {
        // The click is ignored when see-all is disabled or no listener was given.
        if (listener != null && !seeAllDisabled) {
            listener.onSeeAllPhotos();
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * Does nothing without an adapter or while the strip is hidden. With photoCount 4, position 0
     * gives previous false and next true, and position 3 gives previous true and next false. With
     * photoCount 1, position 0 clears both.
     */
    public void updateNavigation(int position) {
        if (adapter != null && showStrip) {
            if (position == 0 || adapter.photoCount == 1) {
                setHasPrevious(false);
            } else {
                setHasPrevious(true);
            }

            if (position == adapter.photoCount - 1) {
                setHasNext(false);
            } else {
                setHasNext(true);
            }
        }
    }

    @Override
    public void setItem(Object input) {
        // Null input is ignored entirely. A non-null item of another type makes the cast throw.
        CarouselItemData vmData = (CarouselItemData) input;

        if (vmData != null) {
            aspectRatio = 1.0f;
            errorText = null;
            brandData = vmData.brandData;
            fallbackImageUrl = vmData.fallbackImageUrl;

            CarouselActionListener clickListener = this.listener;
            CarouselAdapter myAdapter = adapter;

            boolean showAll = vmData.showAll;
            List<CarouselViewEntity> list = vmData.items;
            int vmTotalPhotos = vmData.photoCount;
            if (myAdapter == null) {
                if (!ListUtils.isNullOrEmpty(list)) {
                    // When showAll is false, only the first entity is kept and the adapter gets a
                    // photo count of 1. Otherwise every entity and the item's full photo count are
                    // used.
                    ArrayList<CarouselViewEntity> combinedList = new ArrayList<>(showAll ? 1 : list.size());
                    if (!showAll) combinedList.add(list.get(0));
                    else combinedList.addAll(list);

                    myAdapter = new CarouselAdapter(combinedList, showAll ? vmTotalPhotos : 1,
                            vmData.resId, vmData.carouselConfig,
                            vmData.itemConfig, vmData.layoutConfig, vmData.styleConfig, vmData.extraConfig);

                    myAdapter.mediaConfig = vmData.mediaConfig;

                    if (clickListener != null) {
                        myAdapter.loadListener = new r(vmData, myAdapter, clickListener);
                    }
                }
                // This is assigned even when null, so an empty list leaves the adapter unset and
                // the next call tries to build it again.
                adapter = myAdapter;
                if (myAdapter != null) {
                    myAdapter.itemListener = this;
                    myAdapter.scrollListener = this;
                    myAdapter.loadListener = this;

                    // The impression of the first entity is recorded as soon as the adapter
                    // exists; the adapter holds at least one item here.
                    trackImpression(0);
                }

                notifyPropertyChanged(75);
            } else {
                // When the adapter is reused, its items are cleared and refilled. A null or empty
                // list therefore leaves it empty, while photoCount and resId still take the new
                // values.
                myAdapter.photoCount = vmTotalPhotos;
                myAdapter.resId = vmData.resId;
                myAdapter.items.clear();
                if (!ListUtils.isNullOrEmpty(list)) {
                    myAdapter.items.addAll(list);
                }
                myAdapter.refresh();
            }

            // The strip, and with it navigation, is enabled only when the first entity's type is
            // "media". An empty or null list keeps the previous strip state.
            if (list != null && list.size() > 0) {
                CarouselViewEntity carouselViewEntity = list.get(0);
                setMediaEnabled(carouselViewEntity != null && carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media"));
            }

            notifyPropertyChanged(417);

            // These fields are set after the adapter work, so updateNavigation below sees the new
            // currentPosition and the adapter's new photoCount. enabled follows showAll.
            totalPhotos = vmTotalPhotos;
            enabled = showAll;
            currentPosition = vmData.currentPosition;
            totalCount = vmData.totalCount;
            seeAllDisabled = vmData.seeAllDisabled;
            hasOverlay = vmData.hasOverlay;
            banner = vmData.banner;

            updateNavigation(currentPosition);

            imageUrl = vmData.imageUrl;

            TextData primaryText = vmData.primaryText;
            this.primaryText = primaryText != null ? primaryText.getText() : null;
            TextData secondaryText = vmData.secondaryText;
            this.secondaryText = secondaryText != null ? secondaryText.getText() : null;
            // All bound properties are refreshed at once, after every field has been updated.
            notifyChange();
        }
    }

    /**
     * Reports each entity at most once. The tracked flag is set first, even for types that send
     * nothing, so later calls for the same entity return early. Only "clickable_photo" entities
     * with a photo and "media" entities with a video send an event. The event carries type image
     * or video, the adapter's resId, the position, and the source URL or an empty string. The
     * position must index the adapter's items.
     */
    public void trackImpression(int position) {
        CarouselViewEntity carouselViewEntityAtPosition = adapter.items.get(position);
        if (carouselViewEntityAtPosition != null && !carouselViewEntityAtPosition.isTracked()) {
            carouselViewEntityAtPosition.setTracked(true);

            if (carouselViewEntityAtPosition.getType() != null && carouselViewEntityAtPosition.getType().equals("clickable_photo")) {
                ZPhotoDetails imageSource = carouselViewEntityAtPosition.getPhoto();
                if (imageSource != null) {
                    String sourceUrl = imageSource.getUrl();
                    sourceUrl = sourceUrl != null ? sourceUrl : "";
                    TrackingTable.Builder impression = new TrackingTable.Builder();
                    impression.eventName = "ResOBPImpression";
                    impression.resId = String.valueOf(adapter.resId);
                    impression.type = "image";
                    impression.position = String.valueOf(position);
                    impression.url = sourceUrl;
                    impression.track();
                }
            } else if (carouselViewEntityAtPosition.getType() != null && carouselViewEntityAtPosition.getType().equals("media")) {
                NetworkVideoData videoData = carouselViewEntityAtPosition.getVideo();
                if (videoData != null) {
                    String sourceUrl = videoData.getUrl();
                    sourceUrl = sourceUrl != null ? sourceUrl : "";
                    TrackingTable.Builder impression = new TrackingTable.Builder();
                    impression.eventName = "ResOBPImpression";
                    impression.resId = String.valueOf(adapter.resId);
                    impression.type = "video";
                    impression.position = String.valueOf(position);
                    impression.url = sourceUrl;
                    impression.track();
                }
            }
        }
    }

    @Override
    public String getSubtitle() {
        // The banner text getters return an empty string when there is no banner or the banner
        // field is null.
        return this.banner != null && this.banner.getSubtitle() != null
                ? this.banner.getSubtitle() : "";
    }

    @Override
    public String getBannerTitle() {
        return this.banner != null && this.banner.getTitle() != null ? this.banner.getTitle() :
                "";
    }

    @Override
    public String getImageUrl() {
        return this.banner != null && this.banner.getImage() != null ?
                this.banner.getImage() : "";
    }

    @Override
    public int getTitleTextColor() {
        // Without a banner, both the title and subtitle colors fall back to white.
        return this.banner != null ?
                CommonLib.parseColor(this.banner.getTitleColor()) : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public int getSubtitleTextColor() {
        return this.banner != null ?
                CommonLib.parseColor(this.banner.getSubtitleColor()) : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public int getSpacingPixels() {
        int spacingRes;
        if (this.brandData != null) {
            spacingRes = !TextUtils.isEmpty(null) ? R.dimen.dimen_0 : R.dimen.sushi_spacing_mini;
        } else {
            spacingRes = R.dimen.sushi_spacing_mini;
        }
        return ResourceUtils.getDimensionPixelSize(spacingRes);
    }

    @Override
    public String getBrandName() {
        return this.brandData != null ? null : "";
    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public PhotoItemViewModel createPhotoItemViewModel() {
        return new PhotoItemViewModel(this);
    }

    @Override
    public void onPhotoClicked(int position) {
        // Sends the tapped position and the adapter's whole item list to the listener in a Bundle
        // under "Position" and "PhotosList". Both the adapter and the listener must be non-null
        // here.
        Bundle bundle = new Bundle();
        bundle.putInt("Position", position);
        bundle.putSerializable("PhotosList", adapter.items);
        listener.onPhotoClicked(bundle);
    }

    @Override
    public void beginLoading() {
        // Marks loading and moves the position to -1, while beginLoadingNext moves it to 1. Both
        // notify bound views through the setters.
        setLoading(true);
        setCurrentPosition(-1);
    }

    @Override
    public void beginLoadingNext() {
        setLoading(true);
        setCurrentPosition(1);
    }

    @Override
    public int getOverlayColor() {
        // The overlay is black at 70 percent alpha, shown only when hasOverlay is set.
        return ResourceUtils.getColorWithAlpha(0.7f, R.color.sushi_black);
    }
}
