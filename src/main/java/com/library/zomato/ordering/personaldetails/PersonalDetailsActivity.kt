/*
 * Hosts CheckPhoneVerificationFragment below a status label and passes the activity's intent
 * extras as its arguments. onPhoneVerified writes the verified number into the label.
 */
package com.library.zomato.ordering.personaldetails

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.zomato.ui.atomiclib.atom.ZTextView

class PersonalDetailsActivity : FragmentActivity() {
    private val verified by lazy { ZTextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a fixed id so the fragment transaction below can target it.
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = android.R.id.list; addView(verified) })
        // Added only on first creation, because the fragment manager restores it after rotation.
        // commitNow adds it synchronously.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.list, CheckPhoneVerificationFragment().apply { arguments = intent.extras }).commitNow()
    }

    fun onPhoneVerified(mobile: String?, countryCode: String?) {
        verified.text = getString(R.string.phone_verified, mobile)
    }
}
