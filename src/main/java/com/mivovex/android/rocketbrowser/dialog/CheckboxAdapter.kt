package com.mivovex.android.rocketbrowser.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.CheckboxItem
import app.dialog.click.CheckedChangeListener
import com.mivovex.android.rocketbrowser.databinding.ItemCheckboxBinding
import util.ViewUtils.setOnClick

/** Rows of a check list; [checked] holds the rows ticked so far. */
class CheckboxAdapter(private val items: List<CheckboxItem>) : RecyclerView.Adapter<CheckboxAdapter.CheckBoxItemViewHolder>() {
    val checked = LinkedHashSet<CheckboxItem>()
    private val onCheckedChange = { item: CheckboxItem, isChecked: Boolean ->
        if (isChecked) checked.add(item) else checked.remove(item)
    }

    class CheckBoxItemViewHolder(val binding: ItemCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckBoxItemViewHolder(ItemCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent)).apply {
            binding.root.setOnClick(CheckboxItemClickListener(this))
        }

    override fun onBindViewHolder(holder: CheckBoxItemViewHolder, position: Int) = holder.binding.checkBox.run {
        val item = items[position]
        setOnCheckedChangeListener(null)
        text = item.text
        isChecked = item in checked
        setOnCheckedChangeListener(CheckedChangeListener(0, onCheckedChange, item))
    }
}
