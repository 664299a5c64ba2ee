package common

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /** A notice at the top of the screen telling why a permission is asked. */
    @JvmStatic
    fun createPermissionDialog(activity: Activity, title: String, message: String): Dialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).create().apply {
            window?.setGravity(Gravity.TOP)
        }
}
