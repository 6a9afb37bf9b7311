/*
 * Provides the writable search text that both address view-model contracts share.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface SearchTextHolder {
    fun getSearchText(): MutableLiveData<String?>
}
