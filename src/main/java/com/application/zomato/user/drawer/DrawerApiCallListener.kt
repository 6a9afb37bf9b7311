/*
 * Reacts to an API call action by hiding the drawer fragment's loader on success; start and
 * failure do nothing.
 */
package com.application.zomato.user.drawer

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import okhttp3.Request

class DrawerApiCallListener(val fragment: DrawerFragment) : ApiCallActionListener {
    override fun onStarted() {

    }

    override fun onSuccess(apiResponse: ApiCallActionResponse?) {
        // The loader is dismissed only while it is showing.
        if (fragment.loaderHelper?.isShowing() == true) {
            fragment.loaderHelper?.dismiss()
        }
    }

    override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) {

    }
}
