package com.application.zomato.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.R

class ActivityEditProfileBinding private constructor(val root: LinearLayout, val profileLayout: LinearLayout, val back: Button, val edit: Button, val container: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityEditProfileBinding {
            val root = inflater.inflate(R.layout.activity_edit_profile, null, false) as LinearLayout
            return ActivityEditProfileBinding(root, root, root.findViewById(R.id.edit_profile_back), root.findViewById(R.id.edit_profile_edit), root.findViewById(R.id.edit_profile_container))
        }
    }
}
