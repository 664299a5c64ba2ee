package fragmentargs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads a fragment argument stored under the property's name. */
object SearchKeywordDelegate {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun <T> getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.requireArguments().get(property.name) as T
}
