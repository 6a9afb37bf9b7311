/*
 * Receives the result of the predicted-address request for ConfirmLocationRepo and pushes it back
 * into that repo. A response with an address stores it on the starter config's map config and
 * moves the repo to the predicted location. It then stops the map animation and, 1.5 seconds
 * later, marks the saved search done. A failure or a response without an address reports an
 * ErrorModel to onAddressUpdated after the same delay, and both methods clear
 * repo.predictAddressCall after scheduling their work.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class ConfirmLocationRepoCallback(val repo: ConfirmLocationRepo) : NetworkCallback<PredictedAddressResponse> {
    override fun onFailure(e: Throwable?) {
        // Posted 1500 ms later on the repo's handler, the same pause the success path uses.
        repo.handler.postDelayed({
            repo.onAddressUpdated(ErrorModel())
        }, 1500)
        repo.predictAddressCall = null
    }

    override fun onSuccess(response: PredictedAddressResponse) {
        response.address?.let {
            // Uses the server's predicted location when present, otherwise maps the returned
            // address to a ZomatoLocation.
            val predictedLocation = response.predictedLocation ?: ZomatoLocationDataMapper.toZomatoLocation(response.address)
            val mapConfig = repo.initModel.starterConfig.mapConfig
            mapConfig?.userAddress = response.address
            repo.onUserAddressParsed()
            repo.setLoc(predictedLocation.latLng, predictedLocation, true)
            repo.isMapAnimating.value = true
            repo.stopMapAnim()
            repo.failedInputsToParent()
            repo.handler.postDelayed({
                repo.savedSearchDone()
            }, 1500)
        } ?: repo.handler.postDelayed({
            repo.onAddressUpdated(ErrorModel())
        }, 1500)
        repo.predictAddressCall = null
    }
}
