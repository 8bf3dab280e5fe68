/*
 * Holds the signed-in member's login result as one cached object, read from encrypted storage at
 * startup and written back on every assignment. Every query derives from that object: it takes the
 * first entry of the data, gpplus or mhp lists, and falls back to false, an empty string, "0" or
 * an empty list when nothing is stored. memberStatus and paidStatus run the login and paid checks
 * in a fixed order, and the first matching case wins. Logging out clears the stored object and
 * PointTool's data.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.data.point.PointTool
import tw.com.talrolor.sydavik.gson.member.LoginDataResultObject
import tw.com.talrolor.sydavik.gson.member.LoginGpMHNResultObject
import tw.com.talrolor.sydavik.gson.member.LoginSydaVikResultObject
import tw.com.talrolor.sydavik.gson.member.LoginPlusSnResultObject
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.member.LoginTvodSnResultObject
import tw.com.talrolor.sydavik.tool.GsonTool

object LoginTool {

    private val LOGIN_TAG = "LOGIN"

    private val OldPaidPlanId = listOf("222", "227", "2216", "2217")

    /**
     * Only reassignment persists a change; editing fields of the held object in place does not
     * rewrite storage.
     */
    var loginObject: LoginResultObject? = GsonTool.readData(LOGIN_TAG, isEncrypt = true)
        set(value) {
            field = value
            GsonTool.writeData(LOGIN_TAG, value, isEncrypt = true)
        }

    /**
     * True only when the first gpplus entry has gift "1", and memberStatus then reports Free even
     * for a paid member.
     */
    fun isDisplaySubs(): Boolean =
        loginObject?.gpplus?.firstOrNull()?.gift == "1"

    fun isInFreePeriod(): Boolean =
        loginObject?.checks?.isInFreePeriod == true

    /**
     * Login is inferred from the member id, so with no stored object this is false.
     */
    fun isLogin(): Boolean = memberId().isNotBlank()

    fun isMHPaidMember(): Boolean = mhpData() != null
    fun isMailVerified(): Boolean = userData()?.emailStatus == "checked"
    fun isPaidMember(): Boolean = paidData() != null

    fun isPayByIap(): Boolean =
        paidData()?.pay_by == "iap_android" || paidData()?.pay_by == "iap_ios"

    fun isPhoneVerified(): Boolean = userData()?.mobileStatus == "checked"

    fun logout() {
        loginObject = null
        PointTool.clean()
    }

    fun memberId(): String = userData()?.memberId ?: ""

    /**
     * Order matters: a paid member whose gpplus entry has gift "1" is Free before the plan id is
     * checked, while a paid member on plan "227" without the gift flag is OldPaid.
     */
    fun memberStatus(): MemberStatus {
        return when {
            !isLogin() -> MemberStatus.Free
            !isPaidMember() -> MemberStatus.Free
            isDisplaySubs() -> MemberStatus.Free
            paidData()?.id in OldPaidPlanId -> MemberStatus.OldPaid
            else -> MemberStatus.NewPaid
        }
    }

    fun mhpData(): LoginGpMHNResultObject? = loginObject?.mhp?.firstOrNull()
    fun paidData(): LoginSydaVikResultObject? = loginObject?.gpplus?.firstOrNull()

    /**
     * Free period is checked only after the paid check, so an unpaid member flagged as in a free
     * period still gets None.
     */
    fun paidStatus(): MemberPaidStatus {
        return when {
            !isLogin() -> MemberPaidStatus.None
            !isPaidMember() -> MemberPaidStatus.None
            isInFreePeriod() -> MemberPaidStatus.InFreePeriod
            else -> MemberPaidStatus.Paid
        }
    }

    /**
     * An entry counts as available only while its status is "init" and it has no redeem time.
     */
    fun plusSnAvailableData(): List<LoginPlusSnResultObject> =
        plusSnData().filter { it.status == "init" && it.redeem_time == null }

    fun plusSnData(): List<LoginPlusSnResultObject> = loginObject?.ls_sn ?: listOf()
    fun point(): String = loginObject?.chat_points ?: "0"
    fun tvodSnData(): List<LoginTvodSnResultObject> = loginObject?.tvod_sn ?: listOf()
    fun userData(): LoginDataResultObject? = loginObject?.data?.firstOrNull()

}
