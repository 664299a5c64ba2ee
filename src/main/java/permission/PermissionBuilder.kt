/*
 * Requests runtime permissions through the Activity Result registry. permissions() must be called
 * before request(). request() first checks which permissions are already held and, if all are,
 * answers at once with no system prompt. Otherwise it registers a one-shot launcher keyed by the
 * request code, asks for the whole list, and splits it into granted and denied.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Asks the system for permissions and reports (all granted, granted, denied). */
class PermissionBuilder(private val activity: FragmentActivity, private val requestCode: Int) {
    private var permissions = emptyList<String>()

    /** Told of the denied permissions before the result. */
    @JvmField var explainReasonCallback: (PermissionBuilder, List<String>) -> Unit = { _, _ -> }

    fun permissions(vararg names: String) = apply { permissions = names.toList() }

    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val held = permissions.filter { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        // An empty list counts as all held, so the callback gets true with two empty lists.
        if (held.size == permissions.size) return callback(true, held, emptyList())
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("permission$requestCode", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // A permission counts as granted if it was held before asking or if the system result
            // reports it as granted.
            val (granted, denied) = permissions.partition { it in held || result[it] == true }
            if (denied.isNotEmpty()) explainReasonCallback(this, denied)
            callback(denied.isEmpty(), granted, denied)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
