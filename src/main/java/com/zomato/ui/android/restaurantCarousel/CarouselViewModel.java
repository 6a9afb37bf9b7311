/*
 * The contract a carousel's bound view reads. As a data-binding Observable it can notify bindings
 * of changes. It exposes setter and getter pairs for loading, current position and item width,
 * plus texts, visibilities, colours and an adapter.
 */
package com.zomato.ui.android.restaurantCarousel;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

public interface CarouselViewModel extends Observable {
    boolean isEnabled();

    void setLoading(boolean loading);

    boolean isLoading();

    int getPhotoIndex();

    boolean isShowingStrip();

    void setCurrentPosition(int currentPosition);

    int getCurrentPosition();

    int getTotalCount();

    String getPrimaryText();

    int getPrimaryTextVisibility();

    String getSecondaryText();

    int getSecondaryTextVisibility();

    int getHeaderVisibility();

    void setItemWidth(int itemWidth);

    int getItemWidth();

    float getAspectRatio();

    String getPlaceholderUrl();

    String getErrorText();

    int getBackgroundColor();

    int getDefaultColor();

    boolean isSeeAllEnabled();

    /**
     * Returns a boxed Integer, so unlike the other visibility getters it may be null for Java
     * callers.
     */
    Integer getOverlayVisibility();

    RecyclerView.Adapter<?> getAdapter();

    String getGalleryButtonText();

    void onSeeAllClicked();

    void onReset();

    String getSubtitle();

    String getBannerTitle();

    String getImageUrl();

    int getTitleTextColor();

    int getSubtitleTextColor();

    int getSpacingPixels();

    String getBrandName();

    /**
     * Attach and detach hooks for the bound view.
     */
    void onViewAttached();

    void onViewDetached();

    int getOverlayColor();
}
