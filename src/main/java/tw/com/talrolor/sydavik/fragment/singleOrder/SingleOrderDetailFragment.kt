/*
 * Shows one product from productItem and buys it by points, through in-app billing, or by opening
 * an external store. The caller sets productItem before the view is created. It is saved as a JSON
 * string under "productItem" in onSaveInstanceState and read back in onViewRestored. productId
 * hands the in-app product id to the base class, and initBillingClient runs after the view is
 * filled in.
 */
package tw.com.talrolor.sydavik.fragment.singleOrder

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat


import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.custom.PointImageGetter
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.SingleOrderDetailBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppV2Fragment
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject
import tw.com.talrolor.sydavik.gson.inApp.PurchaseType
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.UiModeTool

class SingleOrderDetailFragment : BaseInAppV2Fragment<SingleOrderDetailBinding>() {
    /**
     * Every read is null-safe, so an unset item leaves the title, spec and price text mostly empty
     * instead of crashing.
     */
    var productItem: InAppV2DataResultObject? = null

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): SingleOrderDetailBinding {
        return SingleOrderDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        binding?.also { binding ->
            ImageTool.loadUrl(this, productItem?.picUrlV, binding.singleOrderDetailCover, ImageTool.ImageType.VERTICAL)

            binding.singleOrderDetailTitle.text = productItem?.name

            var specString = ""
            // Each spec entry becomes one "name | value" line: entries Size/L and Color/Red give
            // "Size | L\nColor | Red\n", and trim drops the trailing newline.
            productItem?.spec?.forEach {
                specString += "${it.name} | ${it.value}\n"
            }

            binding.singleOrderDetailContent.text = specString.trim()

            // Point-priced products get HTML text with inline images resolved by PointImageGetter.
            // Dark mode picks the night format string, and every other product shows a plain
            // formatted price.
            val priceTextString = if (productItem?.purchaseType() == PurchaseType.Point) {
                val pointString = if (AppConfigTool.colorMode() == UiModeTool.ThemeMode.Dark) {
                    R.string.format_night_single_order_point
                } else {
                    R.string.format_single_order_point
                }

                val htmlString = getString(pointString, productItem?.points)
                val pointImageGetter = PointImageGetter(requireContext(), 23)

                // HtmlCompat with compact mode is used from API 24 on, and the platform
                // Html.fromHtml with the same image getter is used below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT, pointImageGetter,null)
                } else {
                    Html.fromHtml(htmlString, pointImageGetter, null)
                }
            } else {
                getString(R.string.format_single_order_detail_price, productItem?.price)
            }

            binding.singleOrderDetailPrice.text = priceTextString
            // A null description becomes an empty string, so the intro field is cleared rather
            // than left with old text.
            binding.singleOrderDetailIntroContent.text = HtmlCompat.fromHtml(productItem?.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            binding.singleOrderDetailBackButton.setOnClickListener {
                popFragment()
            }

            // The label follows the same isGoToMH() check as the click handler, so the text
            // matches the action taken.
            if (productItem?.isGoToMH() == true) {
                binding.singleOrderDetailPurchaseButton.setText(R.string.go_purchase)
            } else {
                binding.singleOrderDetailPurchaseButton.setText(R.string.confirm_purchase)
            }

            binding.singleOrderDetailPurchaseButton.setOnClickListener {
                if (isOutOfScreen()) {
                    return@setOnClickListener
                }

                // The order of checks matters: the external store path needs no login, while point
                // exchange and in-app orders both require a logged-in member.
                if (productItem?.isGoToMH() == true) {
                    onClickGoToMH()
                } else if (!LoginTool.isLogin()) {
                    showLoginDialog()
                } else if (productItem?.purchaseType() == PurchaseType.Point) {
                    performPointExchangeVod(productItem)
                } else {
                    performInAppOrder(productItem)
                }
            }
        }

        // Runs even when binding is null, so billing setup does not depend on the view being
        // present.
        initBillingClient()
    }

    override fun productId(): String {
        // Returns an empty id when no product is set.
        return productItem?.iapProductId ?: ""
    }

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        savedInstanceState?.also { bundleData ->
            val itemGson = bundleData.getString("productItem", "")
            productItem = GsonTool.stringToObject(itemGson)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val itemGson = GsonTool.objectToString(productItem)
        outState.putString("productItem", itemGson)
    }


    private fun onClickGoToMH() {
        if (isOutOfScreen()) {
            return
        }

        OpenWebTool.openMagicHour(requireContext(), hashMapOf(Pair("type", "store")))
    }

    private fun performPointExchangeVod(productObject: InAppV2DataResultObject?) {
        showLoading()

        // A missing product id is sent as an empty string, and the member id comes from LoginTool.
        RequestTool.pointExchangeVod(productObject?.id ?: "", LoginTool.memberId()) { result, baseResultObject ->
            dismissLoading()

            if (isOutOfScreen()) {
                return@pointExchangeVod
            }

            when (result) {
                HttpTool.Result.Success -> {
                    // Not enough points offers a jump to the Point tab. Any other successful
                    // response, including a completed exchange, only shows the server message.
                    if (baseResultObject?.isPointNotEnough() == true) {
                        val message = baseResultObject.message ?: ""

                        showActionDialog(message = message, positiveButtonText = getString(R.string.go_get_point), positiveButtonListener = {
                            changeTab(MainActivity.MainTab.Point)
                        })
                    } else {
                        showDialog(message = baseResultObject?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                else -> {}
            }
        }
    }
}
