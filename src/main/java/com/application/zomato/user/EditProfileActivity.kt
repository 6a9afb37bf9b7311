package com.application.zomato.user

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.databinding.ActivityEditProfileBinding
import com.application.zomato.faq.views.ClickActionListener

/** The user's profile to edit; its back button leaves it. */
class EditProfileActivity : FragmentActivity() {
    /** Takes the screen's actions. */
    class Presenter(private val activity: EditProfileActivity) {
        fun handleOnBackPressed() = activity.finish()
    }

    lateinit var binding: ActivityEditProfileBinding
        private set
    val mPresenter = Presenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener(ClickActionListener(this, 5))
    }
}
