/*
 * Callback that receives the merchant post the user selected.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
    void onPostSelected(MerchantPost post);
}
