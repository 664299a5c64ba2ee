package provider

import channel.ChannelInfo
import org.koin.core.component.KoinComponent

/** Koin lookup of the channel info that the document URLs carry (tags 17, 18). */
class KoinInstanceProvider(private val owner: KoinComponent, tag: Int) : () -> ChannelInfo {
    override fun invoke(): ChannelInfo = owner.getKoin().get()
}
