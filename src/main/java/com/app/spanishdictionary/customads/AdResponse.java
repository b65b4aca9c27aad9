/*
 * Describes, through Gson field mappings, a JSON ads settings response: an outer envelope holding
 * a message, a status string and one AdData object, which in turn carries per-network ad unit
 * strings, on/off flags, app metadata and a list of CustomAdsAppListItem entries for other apps.
 * Gson fills the private fields by reflection using the @SerializedName keys, so Java field names
 * can change freely but the key strings must match the server exactly. Nothing here parses or
 * validates anything; callers read the result through getters and must handle absent keys
 * themselves.
 */
package com.app.spanishdictionary.customads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope; Gson builds it with the implicit no-argument constructor, so any key absent
 * from the JSON leaves its field null.
 */
public class AdResponse {

    @SerializedName("data")
    private AdData data;

    /**
     * Has no getter, so the server message reaches the rest of the code only through toString.
     */
    @SerializedName("message")
    private String message;

    /**
     * Kept as a String at this level, while AdData maps its own status key as a boolean; the two
     * are read independently.
     */
    @SerializedName("status")
    private String status;

    /**
     * Returns null when the JSON had no data key or held JSON null there, so callers should check
     * before reading AdData getters.
     */
    public AdData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * String concatenation turns null fields into the text null and calls AdData.toString for the
     * nested object, e.g. a missing message prints as message = 'null'.
     */
    @Override
    public String toString() {
        return "init_AdModelResponce{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

    /**
     * Static nested so Gson can create it without an enclosing AdResponse; it holds every key of
     * the data object, but fields such as app_fcm, app_icon, app_package, mapp_id and app_name
     * have no getter and show up only in toString.
     */
    public static class AdData {

        @SerializedName("app_fcm")
        private String appFcm;

        @SerializedName("app_link")
        private String appLink;

        @SerializedName("app_icon")
        private String appIcon;

        @SerializedName("GAN_banner_ads")
        private String ganBannerAds;

        @SerializedName("app_more_apps")
        private String appMoreApps;

        @SerializedName("FB_banner_ads")
        private String fbBannerAds;

        @SerializedName("app_package")
        private String appPackage;

        @SerializedName("FB_id")
        private String fbId;

        @SerializedName("GAN_native_banner")
        private String ganNativeBanner;

        /**
         * On/off flags like this one are primitives, so a missing key reads as false rather than
         * null; the same holds for MO_ADS, GAN_ADS, app_is_live, app_exit_status and the other
         * booleans.
         */
        @SerializedName("FB_ADS")
        private boolean fbAds;

        /**
         * Ints such as mapp_id and app_id stay 0 when the key is absent, which cannot be told
         * apart from a real 0 sent by the server.
         */
        @SerializedName("mapp_id")
        private int mappId;

        /**
         * Held as a String, so comparing it with an installed version code means parsing it first,
         * and a non-numeric value would make that parse fail.
         */
        @SerializedName("app_version_code")
        private String appVersionCode;

        @SerializedName("FB_interstitial_ads")
        private String fbInterstitialAds;

        @SerializedName("MO_ADS")
        private boolean moAds;

        /**
         * The annotation string, not the Java name, is what has to match the server key, here and
         * for the MO and GAN rewarded fields.
         */
        @SerializedName("FB_rewareded_ads")
        private String fbRewardedAds;

        @SerializedName("MO_rewareded_ads")
        private String moRewardedAds;

        @SerializedName("app_data")
        private String appData;

        @SerializedName("app_web_view")
        private boolean appWebView;

        @SerializedName("app_id")
        private int appId;

        @SerializedName("GAN_rewareded_ads")
        private String ganRewardedAds;

        @SerializedName("MO_native_banner")
        private String moNativeBanner;

        @SerializedName("app_is_live")
        private boolean appIsLive;

        @SerializedName("MO_native_ads")
        private String moNativeAds;

        @SerializedName("FB_native_ads")
        private String fbNativeAds;

        @SerializedName("GAN_native_ads")
        private String ganNativeAds;

        @SerializedName("GAN_id")
        private String ganId;

        @SerializedName("FB_native_banner")
        private String fbNativeBanner;

        /**
         * Gson builds each element as a CustomAdsAppListItem from the field's generic type; the
         * list is null, not empty, when the key is missing.
         */
        @SerializedName("custom_ads_app_list")
        private List<CustomAdsAppListItem> customAdsAppList;

        @SerializedName("app_name")
        private String appName;

        @SerializedName("GAN_interstitial_ads")
        private String ganInterstitialAds;

        @SerializedName("app_privacy_policy")
        private String appPrivacyPolicy;

        @SerializedName("app_banner")
        private String appBanner;

        @SerializedName("GAN_ADS")
        private boolean ganAds;

        @SerializedName("MO_id")
        private String moId;

        @SerializedName("MO_banner_ads")
        private String moBannerAds;

        @SerializedName("app_exit_status")
        private boolean appExitStatus;

        @SerializedName("MO_interstitial_ads")
        private String moInterstitialAds;

        @SerializedName("app_description")
        private String appDescription;

        /**
         * Maps the status key inside data, separate from the outer String status, and reads false
         * when absent.
         */
        @SerializedName("status")
        private boolean status;

        public String getAppLink() {
            return appLink;
        }

        public String getGanBannerAds() {
            return ganBannerAds;
        }

        public String getAppMoreApps() {
            return appMoreApps;
        }

        public String getFbBannerAds() {
            return fbBannerAds;
        }

        public String getFbId() {
            return fbId;
        }

        public String getGanNativeBanner() {
            return ganNativeBanner;
        }

        public boolean isFbAds() {
            return fbAds;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public String getFbInterstitialAds() {
            return fbInterstitialAds;
        }

        public boolean isMoAds() {
            return moAds;
        }

        public String getFbRewardedAds() {
            return fbRewardedAds;
        }

        public String getAppData() {
            return appData;
        }

        public int getAppId() {
            return appId;
        }

        public String getGanRewardedAds() {
            return ganRewardedAds;
        }

        public boolean isAppIsLive() {
            return appIsLive;
        }

        public String getFbNativeAds() {
            return fbNativeAds;
        }

        public String getGanNativeAds() {
            return ganNativeAds;
        }

        public String getGanId() {
            return ganId;
        }

        public String getFbNativeBanner() {
            return fbNativeBanner;
        }

        /**
         * Returns the deserialized list itself, so changes a caller makes to it are seen by every
         * later reader of this AdData.
         */
        public List<CustomAdsAppListItem> getCustomAdsAppList() {
            return customAdsAppList;
        }


        /**
         * Labels lower-case the first letter of keys that start upper-case, e.g. FB_id prints as
         * fB_id, so log text won't match the JSON keys exactly; the nested list prints through
         * List.toString, which calls each item's toString.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "app_fcm = '" + appFcm + '\'' +
                    ",app_link = '" + appLink + '\'' +
                    ",app_icon = '" + appIcon + '\'' +
                    ",gAN_banner_ads = '" + ganBannerAds + '\'' +
                    ",app_more_apps = '" + appMoreApps + '\'' +
                    ",fB_banner_ads = '" + fbBannerAds + '\'' +
                    ",app_package = '" + appPackage + '\'' +
                    ",fB_id = '" + fbId + '\'' +
                    ",gAN_native_banner = '" + ganNativeBanner + '\'' +
                    ",fB_ADS = '" + fbAds + '\'' +
                    ",mapp_id = '" + mappId + '\'' +
                    ",app_version_code = '" + appVersionCode + '\'' +
                    ",fB_interstitial_ads = '" + fbInterstitialAds + '\'' +
                    ",mO_ADS = '" + moAds + '\'' +
                    ",fB_rewareded_ads = '" + fbRewardedAds + '\'' +
                    ",mO_rewareded_ads = '" + moRewardedAds + '\'' +
                    ",app_data = '" + appData + '\'' +
                    ",app_web_view = '" + appWebView + '\'' +
                    ",app_id = '" + appId + '\'' +
                    ",gAN_rewareded_ads = '" + ganRewardedAds + '\'' +
                    ",mO_native_banner = '" + moNativeBanner + '\'' +
                    ",app_is_live = '" + appIsLive + '\'' +
                    ",mO_native_ads = '" + moNativeAds + '\'' +
                    ",fB_native_ads = '" + fbNativeAds + '\'' +
                    ",gAN_native_ads = '" + ganNativeAds + '\'' +
                    ",gAN_id = '" + ganId + '\'' +
                    ",fB_native_banner = '" + fbNativeBanner + '\'' +
                    ",custom_ads_app_list = '" + customAdsAppList + '\'' +
                    ",app_name = '" + appName + '\'' +
                    ",gAN_interstitial_ads = '" + ganInterstitialAds + '\'' +
                    ",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
                    ",app_banner = '" + appBanner + '\'' +
                    ",gAN_ADS = '" + ganAds + '\'' +
                    ",mO_id = '" + moId + '\'' +
                    ",mO_banner_ads = '" + moBannerAds + '\'' +
                    ",app_exit_status = '" + appExitStatus + '\'' +
                    ",mO_interstitial_ads = '" + moInterstitialAds + '\'' +
                    ",app_description = '" + appDescription + '\'' +
                    ",status = '" + status + '\'' +
                    "}";
        }

        public String getGanInterstitialAds() {
            return ganInterstitialAds;
        }

        public String getAppPrivacyPolicy() {
            return appPrivacyPolicy;
        }

        public boolean isGanAds() {
            return ganAds;
        }

        public String getMoId() {
            return moId;
        }

        public boolean isAppExitStatus() {
            return appExitStatus;
        }

        public String getMoInterstitialAds() {
            return moInterstitialAds;
        }
    }

    /**
     * Inner class describing one entry of custom_ads_app_list; its booleans are false and app_id
     * is 0 when those keys are missing.
     */
    public class CustomAdsAppListItem {

        @SerializedName("app_fcm")
        private String appFcm;

        @SerializedName("app_link")
        private String appLink;

        @SerializedName("app_icon")
        private String appIcon;

        /**
         * This flag, app_is_features, app_status and app_web_view, like app_fcm,
         * app_privacy_policy and app_data, have no getter here and are visible only through
         * toString.
         */
        @SerializedName("app_is_live")
        private boolean appIsLive;

        @SerializedName("app_package")
        private String appPackage;

        @SerializedName("app_name")
        private String appName;

        @SerializedName("app_is_features")
        private boolean appIsFeatures;

        @SerializedName("app_privacy_policy")
        private String appPrivacyPolicy;

        @SerializedName("app_status")
        private boolean appStatus;

        @SerializedName("app_banner")
        private String appBanner;

        @SerializedName("app_web_view")
        private boolean appWebView;

        @SerializedName("app_data")
        private String appData;

        @SerializedName("app_id")
        private int appId;

        /**
         * A free-form String; nothing in this class restricts which values it may take.
         */
        @SerializedName("app_type")
        private String appType;

        @SerializedName("app_description")
        private String appDescription;

        public String getAppType() {
            return appType;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppBanner() {
            return appBanner;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppDescription() {
            return appDescription;
        }

        /**
         * Prints every mapped field except app_type, so logged entries don't show the app type.
         */
        @Override
        public String toString() {
            return "CustomAdsAppListItem{" +
                    "app_fcm = '" + appFcm + '\'' +
                    ",app_link = '" + appLink + '\'' +
                    ",app_icon = '" + appIcon + '\'' +
                    ",app_is_live = '" + appIsLive + '\'' +
                    ",app_package = '" + appPackage + '\'' +
                    ",app_name = '" + appName + '\'' +
                    ",app_is_features = '" + appIsFeatures + '\'' +
                    ",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
                    ",app_status = '" + appStatus + '\'' +
                    ",app_banner = '" + appBanner + '\'' +
                    ",app_web_view = '" + appWebView + '\'' +
                    ",app_data = '" + appData + '\'' +
                    ",app_id = '" + appId + '\'' +
                    ",app_description = '" + appDescription + '\'' +
                    "}";
        }
    }
}
