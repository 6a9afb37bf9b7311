/*
 * A mutable Java holder for one carousel: its CarouselViewEntity items, counts, current position,
 * texts, images, banner and brand data. Every field is public with no checks, so any caller can
 * change any field on its own.
 */
package com.zomato.ui.android.restaurantCarousel;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.util.List;

public class CarouselItemData {
    public List<CarouselViewEntity> items;
    public int photoCount;
    public int totalCount;
    public int currentPosition;
    public int resId;
    public boolean showAll;
    public boolean seeAllDisabled;
    public boolean hasOverlay;
    public String imageUrl;
    public String fallbackImageUrl;
    public TextData primaryText;
    public TextData secondaryText;
    public FakeReviewsHeaderBanner banner;
    public BrandDataHolder brandData;
    /**
     * The six config fields are typed Object, so readers must cast them back to whatever type was
     * stored.
     */
    public Object carouselConfig;
    public Object itemConfig;
    public Object layoutConfig;
    public Object styleConfig;
    public Object extraConfig;
    public Object mediaConfig;
}
