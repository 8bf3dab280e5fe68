/*
 * Maps a two-option choice to iapPay: index 0 passes true, index 1 the default, and other indexes
 * do nothing.
 */
package tw.com.talrolor.sydavik.fragment.subs

class IapPayChoiceListener(private val fragment: SubsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                fragment.iapPay(true)
            }

            1 -> {
                fragment.iapPay()
            }
        }
    }
}
