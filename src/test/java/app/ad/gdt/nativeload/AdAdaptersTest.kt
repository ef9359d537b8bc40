/*
 * Robolectric tests for the ad adapter bridges and the id helper. Each test drives a loader,
 * bridge or adapter against the activity, then checks the loader's ads list and the keys of the
 * events each AdBridge received, in order. Work posted to the main looper waits until idle(). The
 * last test ages IdSource's cached ids to check the 24-hour expiry.
 */
package app.ad.gdt.nativeload

import ad.ks.feed.KsFeedNativeAd
import ad.ks.feed.KsNativeAdAdapter
import ad.ks.feed.NativeAdWrapper as KsNativeAd
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.msdk.adapter.AdapterLoader
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader
import com.bytedance.msdk.adapter.ks.KsNativeLoader
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.NativeUnifiedADDataAdapter
import com.qq.e.comm.util.AdError
import oaid.store.IdSource
import oaid.store.OpenIdHelper
import oaid.store.ValueData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun slot(express: Boolean = false, count: Int = 1) =
        MediationAdSlotValueSet().apply { adnId = "123"; this.express = express; adCount = count }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun AdapterLoader.adAt(i: Int) = (ads[i] as AdapterLoader.AdBridge).ad

    @Test
    fun rewardBridgeLoadsCachesShowsAndForwardsRewardAndClose() {
        val loader = GdtRewardLoader().apply { adnId = "r1" }
        // The loader's own bridge is passed in, so the events land on gm and gm is the one ad the
        // loader keeps.
        val gm = loader.gmBridge as AdapterLoader.AdBridge
        val bridge = GdtRewardBridge(MediationAdSlotValueSet().apply { rewardAmount = 5 }, gm, loader)
        bridge.loadRewardVideo(activity)
        assertTrue(loader.cached)
        assertEquals(listOf(gm), loader.ads)
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, bridge.call(8121, null, Any::class.java))
        bridge.call(8113, ValueSet(mapOf(20033 to activity)), Void::class.java)
        // keys.toList checks order, so the event map must keep insertion order; the 8231 event
        // must carry the rewardAmount of 5 under 8018.
        assertEquals(listOf(8230, 8118, 8231), gm.events.keys.toList())
        assertEquals(5, gm.events[8231]!!.objectValue(8018, Integer::class.java))
        // 8116 is checked only after the dialog is dismissed and the looper has run.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(8116 in gm.events)
    }

    @Test
    fun nativeBridgeLoadsExpressAndUnifiedAdsAndReportsThemToItsLoader() {
        val express = GdtNativeLoader()
        // Express slot with count 2: two ads, and mounting, clicking and removing the first one's
        // view must send 8230, 8115 and 8116 in that order.
        GdtNativeBridge(express).loadAdWithBidding(activity, slot(express = true, count = 2))
        assertEquals(2, express.ads.size)
        val view = (express.adAt(0) as GdtNativeAdBridge).call(6081, null, View::class.java) as NativeExpressADView
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(view)
        view.performClick()
        content.removeView(view)
        assertEquals(listOf(8230, 8115, 8116), (express.ads[0] as AdapterLoader.AdBridge).events.keys.toList())

        val unified = GdtNativeLoader()
        // A non-express slot must give a GdtNativeUnifiedBridge, checked after the looper has run.
        GdtNativeBridge(unified).loadAdWithBidding(activity, slot())
        idle()
        assertTrue(unified.adAt(0) is GdtNativeUnifiedBridge)
    }

    @Test
    fun drawLoaderWrapsEachAdItGets() {
        val loader = GdtDrawLoader()
        NativeAdLoader(loader).load(activity, slot(count = 3))
        idle()
        assertEquals(3, loader.ads.size)
        assertTrue(loader.ads.all { (it as AdapterLoader.AdBridge).ad is GdtNativeUnifiedBridge })
    }

    @Test
    fun ksFeedAdapterLoadsExpressAndNativeAdsAndHandlesBidWinAndLoss() {
        val loader = KsNativeLoader()
        KsNativeAdAdapter().loadAd(activity, slot(express = true), loader)
        val ad = loader.adAt(0) as KsFeedNativeAd
        assertTrue(ad.call(6081, null, View::class.java) is View)
        // From ecpm 100, a win at 120 with loss price 90 must set bidEcpm 120 and highestLossEcpm
        // 90, the Int prices compared as Long.
        ad.feedAd.ecpm = 100
        ad.call(8142, ValueSet(mapOf(8006 to mapOf("win_price" to 120, "lose_price" to 90))), Void::class.java)
        assertEquals(120L to 90L, ad.feedAd.bidEcpm to ad.feedAd.highestLossEcpm)
        val lost = mapOf("win_price" to 150, "win_adn" to "gdt", "bidding_lose_reason" to MediationConstant.BiddingLossReason.LOW_PRICE)
        // A LOW_PRICE loss to gdt at 150 must record failure code 2, win ecpm 150, adn type 2 and
        // adn name gdt.
        ad.call(8144, ValueSet(mapOf(8006 to lost)), Void::class.java)
        val reason = ad.feedAd.failedReason
        assertEquals(listOf(2, 150, 2, "gdt"), listOf(ad.feedAd.failureCode, reason.winEcpm, reason.adnType, reason.adnName))

        val native = KsNativeLoader()
        KsNativeAdAdapter().loadAd(activity, slot(), native)
        assertTrue(native.adAt(0) is KsNativeAd)
    }

    @Test
    fun nativeUnifiedAdHoldsLoadDataUntilItsDelegateExists() {
        var got: List<NativeUnifiedADData>? = null
        NativeUnifiedAD(activity, "p1", object : NativeADUnifiedListener {
            override fun onADLoaded(ads: List<NativeUnifiedADData>) { got = ads }
            override fun onNoAD(error: AdError) {}
        }).loadData(2)
        // loadData delivers nothing synchronously; both ads reach the listener, as
        // NativeUnifiedADDataAdapter, once the looper runs.
        assertNull(got)
        idle()
        assertEquals(2, got!!.size)
        assertTrue(got!![0] is NativeUnifiedADDataAdapter)
    }

    @Test
    fun openIdHelperGivesIdsThroughIdSourceAndKeepsThemForADay() {
        assertTrue(OpenIdHelper.isSupported())
        val oaid = OpenIdHelper.getOaid(activity)
        assertTrue(oaid.startsWith("oaid"))
        assertTrue(OpenIdHelper.getUdid(activity).startsWith("udid"))
        // values is package-private and this test is in another package, so reflection reads it to
        // age each cached ValueData.
        val kept = (IdSource::class.java.getDeclaredField("values").apply { isAccessible = true }
            .get(IdSource.getInstance()) as Map<*, *>).values.map { it as ValueData }
        // With a 24-hour lifetime this leaves about one minute, so getOaid must still return the
        // cached id.
        kept.forEach { it.expiresAt -= 24 * 3600_000L - 60_000 } // read 23 h 59 min ago
        assertEquals(oaid, OpenIdHelper.getOaid(activity))
        // Two more minutes put expiry about a minute in the past, so getOaid reads again and must
        // give a different id.
        kept.forEach { it.expiresAt -= 120_000 }
        assertNotEquals(oaid, OpenIdHelper.getOaid(activity))
        // With reading off getVaid must give null; reading is turned back on so the enabled state
        // is left as it was found.
        OpenIdHelper.setEnabled(false)
        assertNull(OpenIdHelper.getVaid(activity))
        OpenIdHelper.setEnabled(true)
    }
}
