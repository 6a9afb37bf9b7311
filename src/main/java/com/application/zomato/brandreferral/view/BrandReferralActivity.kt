package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.brandreferral.repo.BrandReferralResponse

/** A brand referral's page: the title of its "page_content". */
class BrandReferralActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = (intent.getSerializableExtra("page_content") as? BrandReferralResponse)?.title })
    }
}
