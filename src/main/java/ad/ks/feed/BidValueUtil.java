package ad.ks.feed;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsFeedAd;

import java.util.Map;

/**
 * Reads a bid result (the map the mediation SDK passes under 8006: "win_price", "lose_price",
 * "win_adn", "bidding_lose_reason") and maps Kuaishou values to the mediation SDK's.
 */
public class BidValueUtil {

    // Kuaishou 1 download, 2 web page; mediation 4 download, 3 landing page, -1 unknown.
    public static int mapInteractionType(int type) {
        return type == 1 ? 4 : type == 2 ? 3 : -1;
    }

    // Only an ad that carries a price takes part in a bid.
    public static boolean isBidWinAd(KsFeedAd ad) {
        return ad != null && ad.getECPM() > 0;
    }

    public static boolean isBidLoseAd(KsFeedAd ad) {
        return isBidWinAd(ad);
    }

    public static long getBidEcpm(Map<?, ?> map) {
        return number(map.get("win_price"));
    }

    public static long getLoseBidEcpm(Map<?, ?> map) {
        return number(map.get("lose_price"));
    }

    public static int getWinEcpm(Map<?, ?> map) {
        return (int) number(map.get("win_price"));
    }

    // Kuaishou's failure codes: 2 lost on price, 0 other.
    public static int getFailureCode(Map<?, ?> map) {
        return map.get("bidding_lose_reason") == MediationConstant.BiddingLossReason.LOW_PRICE ? 2 : 0;
    }

    public static String getAdnName(Map<?, ?> map) {
        Object name = map.get("win_adn");
        return name == null ? null : name.toString();
    }

    // 1 when another Kuaishou ad won, 2 another network.
    public static int getAdnType(Map<?, ?> map) {
        return "ks".equals(getAdnName(map)) ? 1 : 2;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
