package com.zomato.notifications.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class NotificationPermissionFragment : DialogFragment() {
    var permissionInteraction: PermissionInteraction? = null

    interface PermissionInteraction {
        fun onDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.notification_not_now)
            setOnClickListener(ViewClickRouter(this@NotificationPermissionFragment, 22))
            (arguments?.getSerializable(DATA) as? NotificationPermissionFragmentData)?.let { dialog?.setTitle(it.title) }
        }

    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun show(manager: FragmentManager, interaction: PermissionInteraction?, data: NotificationPermissionFragmentData) =
            NotificationPermissionFragment().also {
                it.permissionInteraction = interaction
                it.arguments = Bundle().apply { putSerializable(DATA, data) }
                it.show(manager, null)
            }
    }
}
