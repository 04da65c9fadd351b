/*
 * Collects device facts such as signal strength, MAC and IP addresses, screen state, display
 * class, language, brightness and battery, and packs many of them into one JSONObject through
 * getDeviceInfo. Several values live in static fields fed by callbacks: ScreenReceiver updates
 * screenOn, the listener installed by listenSignalStrength updates gsmSignalStrength, and
 * getDeviceMac fills cachedDeviceMac and keeps a persisted copy. The register and listen methods
 * check static flags so that a hook installed once is not installed again. Until those hooks fire,
 * readers get the initial defaults. cacheNetworkInfo and PackageReceiver store their results in
 * PreferenceStore instead of returning them.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bykv.vk.component.ttvideo.mediakit.medialoader.MediaLoaderText;
import com.bytedance.JProtect;
import com.bytedance.sdk.component.common.text.CommonText;
import com.bytedance.sdk.component.common.text.SharedText;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.SystemMetrics;
import com.bytedance.sdk.component.utils.UtilText;
import com.bytedance.sdk.component.video.api.base.VideoText;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.DeviceIdentity;
import com.bytedance.sdk.openadsdk.core.GlobalContext;
import com.bytedance.sdk.openadsdk.core.GlobalInfoProvider;
import com.bytedance.sdk.openadsdk.core.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.core.dislike.common.DislikeText;
import com.bytedance.sdk.openadsdk.core.global.GlobalText;
import com.bytedance.sdk.openadsdk.core.model.MaterialMeta;
import com.bytedance.sdk.openadsdk.core.model.ModelText;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceUtils {
    private static String cachedDeviceMac;
    /**
     * Integer.MIN_VALUE means no signal callback has arrived yet, and getSignalStrength treats it
     * as "no reading".
     */
    private static int gsmSignalStrength = Integer.MIN_VALUE;
    private static volatile boolean screenReceiverRegistered = false;
    private static volatile boolean packageReceiverRegistered = false;
    private static volatile boolean signalListenerRegistered = false;
    /**
     * Starts as true, so isScreenOn reports the screen as on until registerScreenReceiver seeds
     * the real state or a broadcast changes it.
     */
    private static volatile boolean screenOn = true;
    /**
     * Because this starts at zero, the first off-state re-query in isScreenOn runs as soon as
     * elapsedRealtime reaches ten seconds.
     */
    private static long lastScreenCheckTime = 0;

    /**
     * Network type 4 takes the WifiManager path, and only a request with i == 0 reads its RSSI.
     * Any other type first ensures the signal listener is installed and needs i == 1 plus a stored
     * reading. Every other combination returns a decoded fallback string.
     */
    public static String getSignalStrength(Context context, int i) {
        int networkType = NetworkUtils.getNetworkType(GlobalContext.getContext());
        if (networkType == 4) {
            try {
                if (i == 0) {
                    // A custom controller that forbids Wi-Fi state access stops the WifiManager
                    // call entirely.
                    if (SdkGlobals.customController != null && !SdkGlobals.customController.isCanUseWifiState()) {
                        return MaterialMeta.decode("");
                    }
                    WifiInfo connectionInfo = ((WifiManager) context.getSystemService(MaterialMeta.decode(""))).getConnectionInfo();
                    return connectionInfo == null ? MaterialMeta.decode("") : connectionInfo.getRssi() + MaterialMeta.decode("");
                }
                return MaterialMeta.decode("");
            } catch (Throwable unused) {
                return MaterialMeta.decode("");
            }
        } else if (!PhoneState.isAvailable()) {
            return MaterialMeta.decode("");
        } else {
            // The first call only installs the listener, so gsmSignalStrength is still the
            // sentinel and the fallback is returned. Later calls see the value the callback
            // stored.
            listenSignalStrength(context);
            if (i != 1 || Integer.MIN_VALUE == gsmSignalStrength) {
                return MaterialMeta.decode("");
            }
            switch (networkType) {
                case 1:
                case 5:
                case 6:
                    // The stored reading is offset by 140, for example 100 becomes -40.
                    return (gsmSignalStrength - 140) + MaterialMeta.decode("");
                case 2:
                    // The stored value is doubled and offset by 113, for example 15 gives 15*2-113
                    // = -83.
                    return ((gsmSignalStrength * 2) - 113) + MaterialMeta.decode("");
                case 3:
                    return (gsmSignalStrength - 140) + MaterialMeta.decode("");
                case 4:
                default:
                    return MaterialMeta.decode("");
            }
        }
    }

    /**
     * Scans the interfaces in enumeration order. A null name matches the first interface, and
     * otherwise the name comparison ignores case. The search stops at the first match even when
     * that match has no hardware address, in which case it returns an empty string. Each byte is
     * formatted with the decoded pattern. Any exception, and the case of no match, also yield an
     * empty string.
     */
    @JProtect
    @SuppressLint({"NewApi"})
    @Keep
    private static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            int i = 0;
            while (i < list.size()) {
                NetworkInterface networkInterface = list.get(i);
                if (interfaceName == null || networkInterface.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        sb.append(String.format(UtilText.decode(""), b));
                    }
                    // drop the trailing separator
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
                i++;
            }
            return "";
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Returns the first non-loopback address of the requested family, in the order interfaces and
     * their addresses are enumerated. Upper-casing affects only the hex letters of IPv6 text. The
     * result is an empty string when no address matches or the enumeration throws.
     */
    @JProtect
    @Keep
    public static String getIpAddress(boolean useIpv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        boolean isIpv4 = inetAddress instanceof Inet4Address;
                        String hostAddress = inetAddress.getHostAddress().toUpperCase();
                        if (useIpv4) {
                            if (isIpv4) {
                                return hostAddress;
                            }
                        } else if (!isIpv4) {
                            // strip the IPv6 zone index after '%'
                            int zoneStart = hostAddress.indexOf('%');
                            return zoneStart < 0 ? hostAddress : hostAddress.substring(0, zoneStart);
                        }
                    }
                }
            }
            return "";
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * The screen state is seeded from PowerManager before the receiver is registered, so
     * isScreenOn is accurate before the first broadcast. The flag is set only after
     * registerReceiver succeeds, so a failed attempt is retried on the next call.
     */
    public static void registerScreenReceiver(Context context) {
        if (screenReceiverRegistered) {
            return;
        }
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(SharedText.decode(""));
            if (powerManager != null) {
                screenOn = powerManager.isScreenOn();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            ScreenReceiver screenReceiver = new ScreenReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SharedText.decode(""));
            intentFilter.addAction(SharedText.decode(""));
            context.registerReceiver(screenReceiver, intentFilter);
            screenReceiverRegistered = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only the off state is ever re-queried, and at most every ten seconds, because an on state is
     * trusted until ScreenReceiver reports otherwise. The method returns the shared field, so a
     * concurrent broadcast update can win over the local result.
     */
    public static boolean isScreenOn() {
        boolean on = screenOn;
        // while the screen is reported off, re-check at most every 10 seconds
        if (!on && SystemClock.elapsedRealtime() - lastScreenCheckTime >= 10000) {
            lastScreenCheckTime = SystemClock.elapsedRealtime();
            try {
                PowerManager powerManager = (PowerManager) GlobalContext.getContext().getSystemService(VideoText.decode(""));
                if (powerManager != null) {
                    // isInteractive is used from API 20, and older releases fall back to
                    // isScreenOn.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        on = powerManager.isInteractive();
                        screenOn = on;
                    } else {
                        on = powerManager.isScreenOn();
                        screenOn = on;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return screenOn;
    }

    /**
     * Works in three levels: the in-memory field, then the persisted value, then a fresh lookup.
     * The fresh lookup runs only when a custom controller exists and allows both Wi-Fi state and
     * location. It tries two interface names in turn and falls back to a decoded default. Whatever
     * results is saved, so an empty scan result is not repeated until the stored copy expires.
     */
    @JProtect
    @Keep
    @NonNull
    public static String getDeviceMac() {
        if (TextUtils.isEmpty(cachedDeviceMac)) {
            // stored value is accepted for up to two days
            cachedDeviceMac = SdkConfig.getCachedValue(CommonText.decode(""), 172800000L);
            if (TextUtils.isEmpty(cachedDeviceMac)) {
                String str = CommonText.decode("");
                TTCustomController controller = SdkConfig.getInstance().getCustomController();
                if (controller != null && controller.isCanUseWifiState() && controller.isCanUseLocation()) {
                    str = getMacAddress(CommonText.decode(""));
                    if (TextUtils.isEmpty(str)) {
                        str = getMacAddress(CommonText.decode(""));
                    }
                }
                if (TextUtils.isEmpty(str)) {
                    str = CommonText.decode("");
                }
                cachedDeviceMac = str;
                SdkConfig.saveCachedValue(CommonText.decode(""), cachedDeviceMac);
            }
        }
        return cachedDeviceMac;
    }

    /**
     * Screen-size bits below SCREENLAYOUT_SIZE_LARGE (small, normal or undefined) give false,
     * large and xlarge give true, and any exception also gives false.
     */
    public static boolean isLargeScreen(Context context) {
        boolean large = true;
        try {
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                large = false;
            }
            return large;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * From API 21 this returns a full BCP 47 tag such as "en-US", and it falls back to an empty
     * string when that tag is empty. Older releases give only the language code, such as "en".
     */
    public static String getLanguageTag() {
        String languageTag;
        String str = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            languageTag = Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(languageTag)) {
                str = languageTag;
            }
        } else {
            str = Locale.getDefault().getLanguage();
        }
        return str;
    }

    /**
     * True only when the UI mode type bits equal UI_MODE_TYPE_TELEVISION. Failures read as false.
     */
    public static boolean isTelevision(Context context) {
        boolean television = false;
        try {
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
                television = true;
            }
            return television;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Returns -1.0 when there is no context, when the setting is missing or when the read throws.
     * Otherwise the 0 to 255 setting becomes a fraction rounded to one decimal, for example
     * 128/255 = 0.502, and 0.502*10 rounds to 5, giving 0.5.
     */
    public static float getScreenBrightness() {
        int i;
        try {
            Context context = GlobalContext.getContext();
            if (context == null) {
                i = -1;
            } else {
                i = Settings.System.getInt(context.getContentResolver(), VideoText.decode(""), -1);
            }
        } catch (Throwable t) {
            Logger.error(VideoText.decode(""), t.getMessage());
            i = -1;
        }
        if (i < 0) {
            return -1.0f;
        }
        return Math.round((i / 255.0f) * 10.0f) / 10.0f;
    }

    /**
     * Television is checked first, so a large-screen TV still gives 3. Large screens give 2 and
     * everything else gives 1.
     */
    public static int getDeviceType(Context context) {
        return isTelevision(context) ? 3 : isLargeScreen(context) ? 2 : 1;
    }

    /**
     * Returns -1 when the service is unavailable, 1 when accessibility is enabled, and 0
     * otherwise.
     */
    public static int getAccessibilityState() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) GlobalContext.getContext().getSystemService(ModelText.decode(""));
        if (accessibilityManager == null) {
            return -1;
        }
        boolean isEnabled = accessibilityManager.isEnabled();
        if (isEnabled) {
            return 1;
        }
        return 0;
    }

    /**
     * Fills the object field by field inside one try block. If any getter or the memory parse
     * throws, the fields after it are skipped and the partially filled object is still returned.
     * The keys come from decoded strings.
     */
    @JProtect
    @Keep
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(DislikeText.decode(""), DeviceIdentity.getAndroidId(context));
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getDeviceUuid(context));
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getWifiName(context));
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getWifiMac(context));
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getSimSerial(context));
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getSubscriberId(context));
            // Wall-clock time minus time since boot gives the boot moment, for example 1,000,000 -
            // 400,000 = 600,000 ms.
            json.put(MediaLoaderText.decode(""), (System.currentTimeMillis() - SystemClock.elapsedRealtime()) + "");
            json.put(MediaLoaderText.decode(""), SystemClock.elapsedRealtime() + "");
            json.put(MediaLoaderText.decode(""), RomInfo.getVersion());
            json.put(MediaLoaderText.decode(""), DeviceIdentity.getBuildFingerprint(context));
            json.put(MediaLoaderText.decode(""), getDeviceType(context));
            json.put(MediaLoaderText.decode(""), 1);
            json.put(MediaLoaderText.decode(""), Build.VERSION.SDK_INT);
            json.put(MediaLoaderText.decode(""), Build.VERSION.RELEASE + "");
            json.put(MediaLoaderText.decode(""), Build.MANUFACTURER);
            json.put(MediaLoaderText.decode(""), Build.MODEL);
            json.put(MediaLoaderText.decode(""), Locale.getDefault().getLanguage());
            json.put(MediaLoaderText.decode(""), NetworkUtils.getNetworkName(context));
            json.put(MediaLoaderText.decode(""), getDeviceMac());
            json.put(MediaLoaderText.decode(""), ScreenInfo.getWidth(context));
            json.put(MediaLoaderText.decode(""), ScreenInfo.getHeight(context));
            json.put(MediaLoaderText.decode(""), AdvertisingIdHelper.getId());
            json.put(MediaLoaderText.decode(""), SimInfo.simCount);
            json.put(MediaLoaderText.decode(""), GlobalInfoProvider.getInstance().getInfo());
            json.put(MediaLoaderText.decode(""), AppInfoProvider.getInstance().getInfo());
            json.put(MediaLoaderText.decode(""), getLanguageTag());
            // Brightness is already rounded to one decimal, so this ceiling keeps 0.5 as 0.5. The
            // -1.0 sentinel stays -1.0 because ceil(-10)/10 = -1.0.
            json.put(MediaLoaderText.decode(""), Math.ceil(getScreenBrightness() * 10.0f) / 10.0d);
            // The value is inverted on purpose: 0 means the screen is on and 1 means it is off.
            json.put(MediaLoaderText.decode(""), isScreenOn() ? 0 : 1);
            json.put(MediaLoaderText.decode(""), HardwareInfo.getCpuCount(context));
            json.put(MediaLoaderText.decode(""), HardwareInfo.getCpuMaxFrequency(context));
            json.put(MediaLoaderText.decode(""), HardwareInfo.getCpuMinFrequency(context));
            json.put(MediaLoaderText.decode(""), (int) BatteryInfo.getBatteryLevel(context));
            json.put(MediaLoaderText.decode(""), BatteryInfo.getChargeState(context));
            String memoryKb = HardwareInfo.getTotalMemoryKb(context);
            // The kilobyte figure is scaled to bytes, for example 4,000,000 becomes 4,096,000,000.
            // A non-numeric string throws here and ends the filling.
            json.put(MediaLoaderText.decode(""), String.valueOf(Long.parseLong(memoryKb) * 1024));
            json.put(MediaLoaderText.decode(""), String.valueOf(HardwareInfo.getTotalStorage(context)));
            json.put(MediaLoaderText.decode(""), String.valueOf(HardwareInfo.getFreeStorage(context)));
            json.put(MediaLoaderText.decode(""), String.valueOf(HardwareInfo.getSdcardSize(context)));
            json.put(MediaLoaderText.decode(""), HardwareInfo.getRootState(context));
            json.put(MediaLoaderText.decode(""), getAccessibilityState());
            json.put(MediaLoaderText.decode(""), PhoneState.getSimState());
            json.put(MediaLoaderText.decode(""), PhoneState.getCarrier());
            json.put(MediaLoaderText.decode(""), com.bytedance.sdk.openadsdk.core.data.AppDataProvider.getData(context));
            json.put(MediaLoaderText.decode(""), GlobalInfoProvider.getInstance().getInfo());
            json.put(MediaLoaderText.decode(""), AppInfoProvider.getInstance().getInfo());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    /**
     * Reads CPU core count, frequencies, a property, internal storage totals, a system metric and
     * the emulator check, and writes each into PreferenceStore under decoded keys. It does nothing
     * when no global context exists. The property is stored only when it is non-null. Each
     * frequency call queries the core count again rather than reusing coreCount.
     */
    public static void cacheNetworkInfo() {
        Context context = GlobalContext.getContext();
        if (context == null) {
            return;
        }
        int coreCount = HardwareInfo.getCoreCount();
        PreferenceStore.getInstance(context).put(ModelText.decode(""), coreCount);
        int maxFrequency = HardwareInfo.getCoreMaxFrequency(HardwareInfo.getCoreCount());
        PreferenceStore.getInstance(context).put(ModelText.decode(""), maxFrequency);
        int minFrequency = HardwareInfo.getCoreMinFrequency(HardwareInfo.getCoreCount());
        PreferenceStore.getInstance(context).put(ModelText.decode(""), minFrequency);
        String property = HardwareInfo.readValue(context, ModelText.decode(""));
        if (property != null) {
            PreferenceStore.getInstance(context).put(SharedText.decode(""), property);
        }
        long totalSize = HardwareInfo.getInternalTotalSize();
        PreferenceStore.getInstance(context).put(ModelText.decode(""), totalSize);
        long metric = SystemMetrics.readMetric();
        PreferenceStore.getInstance(context).put(ModelText.decode(""), metric);
        long freeSize = HardwareInfo.getInternalFreeSize();
        PreferenceStore.getInstance(context).put(ModelText.decode(""), freeSize);
        int flag = HardwareInfo.isEmulator() ? 1 : 0;
        PreferenceStore.getInstance(context).put(SharedText.decode(""), flag);
    }

    /**
     * Registers once with a decoded action and data scheme. The flag is set only after
     * registration succeeds, and failures are swallowed, so a later call tries again.
     */
    public static void registerPackageReceiver(Context context) {
        if (packageReceiverRegistered) {
            return;
        }
        try {
            PackageReceiver packageReceiver = new PackageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UtilText.decode(""));
            intentFilter.addDataScheme(DislikeText.decode(""));
            context.registerReceiver(packageReceiver, intentFilter);
            packageReceiverRegistered = true;
        } catch (Throwable unused) {
        }
    }

    /**
     * Both methods fetch the current sticky battery intent by calling registerReceiver with a null
     * receiver, which does not leave a receiver registered.
     */
    public static class BatteryInfo {
        private static final IntentFilter batteryFilter = new IntentFilter(GlobalText.decode(""));

        /**
         * Level is scaled to a percentage of the reported scale, for example level 45 and scale
         * 100 give 45.0. A missing intent or an exception gives 0.0.
         */
        public static float getBatteryLevel(Context context) {
            try {
                Intent batteryStatus = context.registerReceiver(null, batteryFilter);
                if (batteryStatus != null) {
                    int level = batteryStatus.getIntExtra(VideoText.decode(""), -1);
                    int scale = batteryStatus.getIntExtra(VideoText.decode(""), -1);
                    return (float) (level * 100) / (float) scale;
                }
            } catch (Throwable unused) {
            }
            return 0.0f;
        }

        /**
         * Returns -1 when the status extra is absent or unreadable, 1 only for
         * BATTERY_STATUS_CHARGING, and 0 for every other status, full included.
         */
        public static int getChargeState(Context context) {
            try {
                Intent batteryStatus = context.registerReceiver(null, batteryFilter);
                if (batteryStatus != null) {
                    int status = batteryStatus.getIntExtra(SharedText.decode(""), -1);
                    if (status == -1) {
                        return status;
                    }
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        return 1;
                    }
                    return 0;
                }
            } catch (Throwable unused) {
            }
            return -1;
        }
    }

    /**
     * Sets screenOn according to which of two decoded actions arrives and ignores other actions.
     * It runs on the receiver thread, which is why screenOn is volatile.
     */
    static class ScreenReceiver extends BroadcastReceiver {
        ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (GlobalText.decode("").equals(intent.getAction())) {
                DeviceUtils.screenOn = true;
                Logger.debug(GlobalText.decode(""), GlobalText.decode(""));
            } else if (GlobalText.decode("").equals(intent.getAction())) {
                DeviceUtils.screenOn = false;
                Logger.debug(GlobalText.decode(""), GlobalText.decode(""));
            }
        }
    }

    /**
     * For the matching action, it builds a record of the intent's data string and the current
     * time, reads the stored JSON array (or starts an empty one), appends the record and writes
     * the whole array back. Records therefore accumulate across broadcasts, and any parse or
     * storage error drops the event silently.
     */
    static class PackageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(MediaLoaderText.decode(""))) {
                    JSONObject record = new JSONObject();
                    String dataString = intent.getDataString();
                    record.put(MediaLoaderText.decode(""), dataString);
                    record.put(MediaLoaderText.decode(""), System.currentTimeMillis());
                    String saved = PreferenceStore.getInstance(context).getString(MediaLoaderText.decode(""), "");
                    JSONArray records = !TextUtils.isEmpty(saved) ? new JSONArray(saved) : new JSONArray();
                    records.put(record);
                    PreferenceStore.getInstance(context).put(MediaLoaderText.decode(""), records.toString());
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Installs one PhoneStateListener that copies each non-null GSM signal reading into
     * gsmSignalStrength. A controller denying phone-state access, or a missing TelephonyManager,
     * leaves the flag false, so the check runs again on every call.
     */
    public static void listenSignalStrength(Context context) {
        if (signalListenerRegistered) {
            return;
        }
        try {
            if (SdkGlobals.customController != null && !SdkGlobals.customController.isCanUsePhoneState()) {
                return;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CommonText.decode(""));
            if (telephonyManager != null) {
                telephonyManager.listen(new PhoneStateListener() {
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                        super.onSignalStrengthsChanged(signalStrength);
                        if (signalStrength != null) {
                            DeviceUtils.gsmSignalStrength = signalStrength.getGsmSignalStrength();
                        }
                    }
                }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                signalListenerRegistered = true;
            }
        } catch (Throwable unused) {
        }
    }
}
