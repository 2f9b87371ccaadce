package com.torderix.msx.tyb.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torderix.base.adapter.ItemBinder
import com.torderix.msx.tyb.data.BusTransfers
import com.torderix.msx.tyb.databinding.ItemBusTransfersBinding

/**
 * Draws a bus line one can change to at a station, with its stop and first and last bus.
 */
class BusTransfersBinder : ItemBinder<BusTransfers, ItemBusTransfersBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBusTransfersBinding =
        ItemBusTransfersBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemBusTransfersBinding, item: BusTransfers, position: Int) {
        binding.tvBusName.text = item.busName
        binding.tvBusStation.text = item.busStation
        binding.tvBusTime.text = listOfNotNull(item.firstTime, item.lastTime).joinToString(" - ")
    }
}
