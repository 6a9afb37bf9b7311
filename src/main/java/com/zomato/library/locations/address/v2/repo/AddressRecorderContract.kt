/*
 * Declares what an address-entry screen model exposes: recorder controls with observable recording
 * state, time and file path, tag selection, field saving and submission, and loading, error and
 * search state. The interface holds no logic, so call order and threading are set only by
 * implementers. Callers observe the LiveData members and drive changes through the functions.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface AddressRecorderContract {
    /**
     * The star projection lets callers observe this event but not post a typed value through this
     * interface.
     */
    val recorderEvent: SingleLiveEvent<*>
    val recordingState: LiveData<Int?>
    fun setRecording(recording: Boolean)
    fun setPlaying(playing: Boolean)
    fun stopRecording()
    fun startRecording()
    fun getRecorderState()
    fun resetRecorder()
    val recordingTime: LiveData<String?>
    val elapsedTime: LiveData<Int?>
    val recordedFileLD: LiveData<String?>
    val recordedPath: String?
    val searchHint: LiveData<String?>
    val rvData: LiveData<UniversalRvData?>
    fun applyTag(tag: AddressTag, selected: String)
    fun selectTag(tagData: AddressTag, selected: Boolean)
    val addressResult: AddressResultModel?
    val starterConfig: LocationSearchActivityStarterConfig
    fun setCurrentLocation(loc: Location)
    val buttonData: LiveData<ButtonData?>
    fun saveAddress(key: String, value: String, dismiss: Boolean)
    fun saveFields(key: String, value: String)
    fun submitFields(field: HashMap<String?, Any?>?, all: Boolean)
    /**
     * Typed as MutableLiveData<*>, so setValue accepts only Nothing here. Callers can read and
     * observe it but must cast before writing, and the same holds for the other star-projected
     * members below.
     */
    val errorState: MutableLiveData<*>
    val loadingState: MutableLiveData<*>
    val loadState: LiveData<LoadState?>
    val tagList: LiveData<List<UniversalRvData?>?>
    fun clear()
    fun hideRecorder()
    fun showRecorder()
    fun updateField(key: String, edit: Boolean)
    fun getFieldIndex(key: String): Int
    fun removeField(key: String)
    fun setLoading(loading: Boolean)
    /**
     * Keys and values are both nullable, matching the map that submitFields accepts.
     */
    val fieldMap: HashMap<String?, Any?>
    val itemList: ArrayList<*>
    val addressLiveData: MutableLiveData<*>
    val searchConfig: LiveData<LocationSearchActivityStarterConfig?>
    val locationState: MutableLiveData<*>
    val searchState: MutableLiveData<*>
    val isRecorderReady: Boolean
    val isEditing: Boolean
}
