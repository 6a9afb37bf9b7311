package com.application.zomato.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.databinding.ActivityEditProfileBinding
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher

/** The user's profile to edit: its edit button opens the fields; its back button leaves it. */
class EditProfileActivity : FragmentActivity() {
    /** Takes the screen's actions. */
    class Presenter(private val activity: EditProfileActivity) {
        fun handleOnBackPressed() = activity.finish()

        /** Opens the profile's fields for editing. */
        fun onEditClicked() {
            activity.binding.container.visibility = View.VISIBLE
        }
    }

    lateinit var binding: ActivityEditProfileBinding
        private set
    val mPresenter = Presenter(this)
    val presenter get() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener(ClickActionListener(this, 5))
        binding.edit.setOnClickListener(ViewClickDispatcher(this, 5))
    }
}
