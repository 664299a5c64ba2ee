/*
 * Browses the external storage directory, starting at its root, listing folders before files.
 * Tapping a folder opens it and tapping a file shows its details. A long press enters edit mode,
 * where taps and checkboxes toggle entries in the checked set. The copy, move, delete, send and
 * rename actions act on that set, and after a file operation reload leaves edit mode and lists the
 * folder again. Back first leaves edit mode, then goes up toward the root, then falls through to
 * the default.
 */
package com.mivovex.android.rocketbrowser.ui.explorer

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.CheckedChangeListener
import format.SizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.databinding.LayoutEmptyBinding
import com.mivovex.android.rocketbrowser.databinding.LayoutExplorerEditBottomBinding
import com.mivovex.android.rocketbrowser.databinding.LayoutExplorerEditTopBinding
import com.mivovex.android.rocketbrowser.dialog.FileItemDetailBottomSheet
import com.mivovex.android.rocketbrowser.dialog.MessageConfirmDialog
import com.mivovex.android.rocketbrowser.dialog.SingleEditDialog
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.views.SkinCheckBox
import edit.EditConfirmListener
import explorer.AdapterCallback
import extensions.setVisible
import files.FileItem
import format.DateFormatter
import util.ViewUtils.setOnClick
import java.io.File
import java.util.Date

/** Files of the external storage: folders open, a file shows its details; a long press selects. */
class FileExplorerActivity : BaseActivity(), AdapterCallback {
    private val root: File = Environment.getExternalStorageDirectory()
    /**
     * Folder currently listed, kept for reload and for back navigation.
     */
    private var dir = root
    private var editMode = false
    /**
     * Keeps selection order; membership depends on FileItem equality. Cleared whenever edit mode
     * ends.
     */
    private val checked = LinkedHashSet<FileItem>()
    private lateinit var path: TextView
    private lateinit var empty: LayoutEmptyBinding
    private lateinit var top: LayoutExplorerEditTopBinding
    private lateinit var bottom: LayoutExplorerEditBottomBinding
    private val adapter = object : BaseQuickAdapter<FileItem, BaseViewHolder>(R.layout.item_file) {
        override fun convert(holder: BaseViewHolder, item: FileItem) {
            // modified is treated as seconds; times 1000 gives the milliseconds Date expects.
            val time = DateFormatter.format(Date(item.modified * 1000))
            holder.setText(R.id.title, item.name).setText(R.id.detail, if (item.isDirectory) time else SizeFormatter.format(item.size) + "  " + time)
            holder.getView<SkinCheckBox>(R.id.checkbox).run {
                // Removed before isChecked is set so that binding a recycled row does not fire the
                // listener left from its previous item.
                setOnCheckedChangeListener(null)
                setVisible(editMode)
                isChecked = item in checked
                setOnCheckedChangeListener(CheckedChangeListener(1, this@FileExplorerActivity, item))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_explorer)
        path = findViewById(R.id.text_path)
        empty = LayoutEmptyBinding.bind(findViewById(R.id.empty_view))
        top = LayoutExplorerEditTopBinding.bind(findViewById(R.id.edit_top_bar))
        bottom = LayoutExplorerEditBottomBinding.bind(findViewById(R.id.edit_bottom_bar))
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            when {
                // In edit mode a tap flips the entry's selection and redraws just that row.
                editMode -> onItemChecked(item, item !in checked).also { adapter.notifyItemChanged(position) }
                item.isDirectory -> open(File(item.path))
                else -> FileItemDetailBottomSheet(this, item).show()
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            checked.add(adapter.getItem(position))
            setEditMode(true)
            true
        }
        top.editModeCloseButton.setOnClick { setEditMode(false) }
        bottom.copyButton.setOnClick { transfer("复制到", false) }
        bottom.moveButton.setOnClick { transfer("移动到", true) }
        bottom.deleteButton.setOnClick { delete() }
        bottom.sendButton.setOnClick { send() }
        bottom.moreButton.setOnClick { rename() }
        open(root)
    }

    override fun onItemChecked(item: FileItem, checked: Boolean) {
        if (checked) this.checked.add(item) else this.checked.remove(item)
        // Every toggle updates the count shown in the top bar.
        top.editTitle.text = "已选择${this.checked.size}项"
    }

    private fun open(folder: File) {
        dir = folder
        path.text = folder.path
        // listFiles returns null for an unreadable path, so orEmpty shows the empty view.
        // !isDirectory is false for folders, so they sort first, then names compare
        // case-insensitively: Zoo/, apple.txt, Banana/ becomes Banana/, Zoo/, apple.txt.
        val items = folder.listFiles().orEmpty().sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() })).map(::FileItem)
        adapter.setList(items)
        empty.rootView.setVisible(items.isEmpty())
    }

    private fun setEditMode(on: Boolean) {
        editMode = on
        if (!on) checked.clear()
        top.rootView.setVisible(on)
        bottom.rootView.setVisible(on)
        top.editTitle.text = "已选择${checked.size}项"
        // A full redraw shows or hides every checkbox at once.
        adapter.notifyDataSetChanged()
    }

    private fun reload() {
        setEditMode(false)
        open(dir)
    }

    private fun delete() {
        if (checked.isEmpty()) return
        MessageConfirmDialog(this) {
            // Each entry, including whole folder trees, is deleted; the boolean results are not
            // checked. The dialog message counts the selection at the time the dialog was built.
            checked.forEach { File(it.path).deleteRecursively() }
            reload()
        }.apply {
            title = getString(R.string.text_delete)
            message = "确定删除选中的${checked.size}项？"
        }.showMessage()
    }

    /** Copies (folders with their contents, what already stands there is skipped) or moves the selected entries. */
    private fun transfer(title: String, move: Boolean) {
        if (checked.isEmpty()) return
        SingleEditDialog(this, object : EditConfirmListener {
            override fun invoke(dialog: SingleEditDialog, old: String?, name: String) {
                // The typed text is taken as a folder path, prefilled with the current folder, and
                // missing folders are created.
                val folder = File(name.trim()).apply { mkdirs() }
                checked.map { File(it.path) }.forEach {
                    // Keeps each entry's name inside the target folder.
                    if (move) it.renameTo(File(folder, it.name))
                    else it.copyRecursively(File(folder, it.name)) { _, _ -> OnErrorAction.SKIP }
                }
                dialog.dismiss()
                reload()
            }
        }).apply {
            this.title = title
            content = dir.path
        }.show()
    }

    /** The selected files (not folders) go to the system share sheet. */
    private fun send() {
        // Folders are dropped. The authority has to match a FileProvider declared in the manifest,
        // and a file outside its configured paths makes getUriForFile throw.
        val uris = checked.map { File(it.path) }.filter { it.isFile }
            .map { FileProvider.getUriForFile(this, "$packageName.fileprovider", it) }
        if (uris.isEmpty()) return
        // One file uses ACTION_SEND with a single stream; several use ACTION_SEND_MULTIPLE with an
        // ArrayList of streams.
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        // The read grant lets the receiving app open the content URIs.
        intent.setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.text_send)))
    }

    /** "More" on one selected entry: rename it. */
    private fun rename() {
        // Acts only when exactly one entry is selected; singleOrNull gives null for zero or
        // several.
        val item = checked.singleOrNull() ?: return
        SingleEditDialog(this, object : EditConfirmListener {
            override fun invoke(dialog: SingleEditDialog, old: String?, name: String) {
                // The new name stays in the same parent folder.
                File(item.path).renameTo(File(File(item.path).parentFile, name.trim()))
                dialog.dismiss()
                reload()
            }
        }).apply {
            title = "重命名"
            content = item.name
        }.show()
    }

    override fun onBackPressed() = when {
        editMode -> setEditMode(false)
        // Goes up one level until the root is reached.
        dir != root && dir.parentFile != null -> open(dir.parentFile!!)
        else -> super.onBackPressed()
    }
}
