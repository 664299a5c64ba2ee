package explorer

import files.FileItem

/** Told when an explorer row is checked or unchecked in multi-select. */
interface AdapterCallback {
    fun onItemChecked(item: FileItem, checked: Boolean)
}
