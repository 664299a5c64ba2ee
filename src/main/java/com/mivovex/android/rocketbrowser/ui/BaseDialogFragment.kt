package com.mivovex.android.rocketbrowser.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun showDialog(dialog: DialogFragment, manager: FragmentManager) =
            dialog.show(manager, dialog.javaClass.simpleName)
    }
}
