/*
 * Ignores the request result and payload, and re-applies the collect layout's current selected
 * state through the fragment's setCollect with the same binding.
 */
package tw.com.talrolor.sydavik.fragment.vod

import tw.com.talrolor.sydavik.databinding.VodDetailBinding
import tw.com.talrolor.sydavik.gson.CollectObject
import tw.com.talrolor.sydavik.tool.HttpTool

internal class VodDetailCollectCallback(private val fragment: VodDetailFragment, private val binding: VodDetailBinding) : (HttpTool.Result, CollectObject?) -> Unit {
  override fun invoke(result: HttpTool.Result, collectObject: CollectObject?) = fragment.setCollect(binding, binding.vodDetailCollectLayout.isSelected)
}
