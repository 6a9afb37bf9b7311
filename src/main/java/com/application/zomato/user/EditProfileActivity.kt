/*
 * Lets the user edit a stored name and see profile details. EditProfileViewModel seeds the name
 * from preferences, the EditText writes each change back into it, and saving stores the name and
 * posts savedLiveData, which finishes the activity. onCreate also wires in a profile summary with
 * a retry on failure, a veg-only toggle whose text follows the preference LiveData, and a
 * been-here line.
 */
package com.application.zomato.user

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.internal.y0
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.ActivityEditProfileBinding
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.user.profile.beenhere.BeenHereFetcher
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.button

class EditProfileViewModel : ViewModel() {
    /**
     * Read once, when the ViewModel is created; it is null when nothing is stored under the key.
     */
    var name: String? = BasePreferencesManager.getString(USER_NAME, null)
    val savedLiveData = MutableLiveData<Boolean>()

    fun onSaveClicked() {
        BasePreferencesManager.putString(USER_NAME, name)
        // Always posts true, so the observer only needs to know that a save happened.
        savedLiveData.value = true
    }

    companion object {
        const val USER_NAME = "user_name"
    }
}

class EditProfileActivity : FragmentActivity() {
    class Presenter(private val activity: EditProfileActivity) {
        fun handleOnBackPressed() = activity.finish()

        fun onEditClicked() {
            // Reveals the container that onCreate fills with the name field and the save button.
            activity.binding.container.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate and read by the Presenter; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditProfileBinding
        private set
    val mPresenter = Presenter(this)
    val presenter get() = mPresenter
    lateinit var viewModel: EditProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener(ClickActionListener(this, 5))
        binding.edit.setOnClickListener(ViewClickDispatcher(this, 5))
        viewModel = ViewModelProvider(this).get(EditProfileViewModel::class.java)
        val name = EditText(this).apply {
            // setText runs before the listener is attached, so seeding the field does not write
            // back into the ViewModel.
            setText(viewModel.name)
            doAfterTextChanged { viewModel.name = it?.toString() }
        }
        val beenHere = TextView(this)
        val profile = ViewModelProvider(this).get(ProfileViewModel::class.java)
        val summary = TextView(this)
        profile.summaryLiveData.observe(this) {
            // A null summary shows the fallback text and attaches a click listener to the view; a
            // later non-null summary clears that listener again.
            summary.text = it ?: getString(R.string.page_not_loaded)
            summary.setOnClickListener(if (it == null) y0(profile, 1) else null)
        }
        val preference = ViewModelProvider(this).get(UserPreferenceViewModelImpl::class.java)
        val vegOnly = button(this, null, y0(preference, 2))
        preference.isVegOnly.observe(this) { vegOnly.setText(if (it == true) R.string.veg_only_on else R.string.veg_only_off) }
        listOf(name, button(this, getString(R.string.save_profile), ClickDispatcher(this, 5))).forEach(binding.container::addView)
        binding.profileLayout.addView(beenHere)
        listOf(summary, vegOnly).forEach(binding.profileLayout::addView)
        // Skipped on recreation because the ProfileViewModel survives configuration changes and
        // already holds the summary.
        if (savedInstanceState == null) profile.fetchData()
        // finish runs on any value. Because the ViewModel outlives recreation, a value that was
        // already set is redelivered to this new observer.
        viewModel.savedLiveData.observe(this) { finish() }
        BeenHereFetcher(beenHere).fetch()
    }
}
