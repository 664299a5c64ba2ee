/*
 * Shows each City's name in the platform's single-text row; the hot and result adapters reuse it
 * unchanged as separate types.
 */
package com.mivovex.android.rocketbrowser.ui.city.adapter

import city.City
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class AddCityAdapter : BaseQuickAdapter<City, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(android.R.id.text1, item.name)
    }
}

class AddCityHotAdapter : AddCityAdapter()

class AddCityResultAdapter : AddCityAdapter()
