package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R

class FragmentUpdateContact2faBinding private constructor(val root: View, val inputField: EditText) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentUpdateContact2faBinding =
            inflater.inflate(R.layout.fragment_update_contact_2fa, parent, false).let { FragmentUpdateContact2faBinding(it, it.findViewById(R.id.input_field)) }
    }
}
