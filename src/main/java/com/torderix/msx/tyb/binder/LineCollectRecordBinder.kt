/*
 * Binds collected-line rows for the shared ItemBinder setup: each bind writes the line name, the
 * two end stations and a tap handler that passes the record to the constructor's callback.
 */
package com.torderix.msx.tyb.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torderix.base.adapter.ItemBinder
import com.torderix.msx.tyb.data.LineCollectRecord
import com.torderix.msx.tyb.databinding.ItemLineCollectBinding

/**
 * Draws a collected line (name and its end stations); a tap reports the line.
 */
class LineCollectRecordBinder(private val onClick: (LineCollectRecord) -> Unit) :
    ItemBinder<LineCollectRecord, ItemLineCollectBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLineCollectBinding =
        ItemLineCollectBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemLineCollectBinding, item: LineCollectRecord, position: Int) {
        binding.tvLineName.text = item.lineName
        // The template prints a null station as the text "null", e.g. "A - null".
        binding.tvStations.text = "${item.startStation} - ${item.endStation}"
        // Set again on every bind, so a reused row reports its current record.
        binding.root.setOnClickListener { onClick(item) }
    }
}
