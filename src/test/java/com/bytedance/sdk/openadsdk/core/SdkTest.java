/*
 * Robolectric tests for parts of the ad SDK's core, reached after the app's own SDK setup runs in
 * setUp. They cover JSON round-trips of track tags and how the task queue routes report data
 * between a primary looper thread and other threads. They also check that the report queue starts
 * its sender, and they cover device readings such as IP addresses, device type, battery state and
 * receiver registration.
 */
package com.bytedance.sdk.openadsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.core.device.DeviceUtils;
import com.bytedance.sdk.openadsdk.core.queue.ReportData;
import com.bytedance.sdk.openadsdk.core.queue.ReportLooper;
import com.bytedance.sdk.openadsdk.core.queue.ReportQueue;
import com.bytedance.sdk.openadsdk.core.queue.TaskQueue;
import com.bytedance.sdk.openadsdk.core.stats.report.ReportSender;
import com.bytedance.sdk.openadsdk.core.track.tag.TrackTag;
import com.soldato.mathcalculate.TTAdManagerHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private Application app;

    @Before
    public void setUp() {
        // init is guarded by its flag, so calling it before every test runs the SDK setup only
        // while the flag is still false.
        app = RuntimeEnvironment.getApplication();
        TTAdManagerHolder.init(app);
    }

    @Test
    public void trackTagRoundTripsThroughJson() throws Exception {
        JSONObject in = new JSONObject("{\"tag\":\"show\",\"label\":\"video\",\"extra\":{\"n\":1},\"material_meta\":{\"id\":\"m1\"}}");
        JSONObject out = TrackTag.fromJson(in).toJson();
        assertEquals("show", out.getString("tag"));
        assertEquals("video", out.getString("label"));
        assertEquals(1, out.getJSONObject("extra").getInt("n"));
        assertEquals("m1", out.getJSONObject("material_meta").getString("id"));

        // With only extra present, absent fields are expected back as null and left out of toJson,
        // not written as nulls.
        TrackTag partial = TrackTag.fromJson(new JSONObject("{\"extra\":{}}"));
        assertNull(partial.tag);
        assertNull(partial.label);
        assertFalse(partial.toJson().has("tag"));
        assertFalse(partial.toJson().has("label"));
        assertFalse(partial.toJson().has("material_meta"));
        // fromJson(null) is expected to return null rather than throw.
        assertNull(TrackTag.fromJson(null));
    }

    @Test
    public void taskQueueHandsItemsToTheirLooperInOrder() throws Exception {
        List<String> handled = Collections.synchronizedList(new ArrayList<>());
        // Lets the test wait for all four items, which are handled on other threads.
        CountDownLatch done = new CountDownLatch(4);
        ResultCallback<ReportData> callback = item -> {
            // Records each item with the ID of the thread that handled it.
            handled.add(item.getContent() + "@" + Thread.currentThread().getId());
            done.countDown();
        };
        // Only the callback is given; the other constructor arguments are null.
        ReportLooper<ReportData> primary = new ReportLooper<>(null, callback, null, null);
        primary.start();
        TaskQueue<ReportData> queue = new TaskQueue<>(null, callback, null, null, primary);
        // Items built with false are expected on the primary looper's thread and items with true
        // on some other thread, each group in enqueue order.
        queue.enqueue(new ReportData("p1", false));
        queue.enqueue(new ReportData("s1", true));
        queue.enqueue(new ReportData("p2", false));
        queue.enqueue(new ReportData("s2", true));
        // Waits at most five seconds, so a stuck queue fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));

        long primaryThread = primary.getId();
        List<String> onPrimary = new ArrayList<>();
        List<String> onSecondary = new ArrayList<>();
        for (String h : handled) {
            // Splits entries like "p1@12" into the content and the thread ID.
            String[] parts = h.split("@");
            (Long.parseLong(parts[1]) == primaryThread ? onPrimary : onSecondary).add(parts[0]);
        }
        assertEquals(List.of("p1", "p2"), onPrimary);
        assertEquals(List.of("s1", "s2"), onSecondary);

        // After start and then stop, the primary looper thread is expected to end within five
        // seconds.
        queue.start();
        assertTrue(primary.isAlive());
        queue.stop();
        primary.join(5000);
        assertFalse(primary.isAlive());
        // Items enqueued after stop and items given to the no-op queue are expected not to reach
        // the callback, so the count is still 4 when checked.
        queue.enqueue(new ReportData("after stop", true));

        TaskQueue<ReportData> dropping = TaskQueue.getNoOpQueue();
        dropping.enqueue(new ReportData("dropped", false));
        dropping.stop();
        assertEquals(4, handled.size());
    }

    @Test
    public void reportQueueStartsTheSenderOnceAndSendsEachContent() {
        ReportQueue queue = new ReportQueue();
        queue.enqueue(new ReportData("first", false));
        queue.enqueue(new ReportData("second", true));
        List<String> sent = new ArrayList<>();
        // The sender's log lines under its tag are the only record read: "start" once, then each
        // content in enqueue order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReportSender.TAG)) {
            sent.add(item.msg);
        }
        assertEquals(List.of("start", "first", "second"), sent);
    }

    @Test
    public void ipAddressIsTheFirstOfItsFamilyWithoutZone() throws Exception {
        // Empty means no address of that family was found, and getIpAddress is then expected to
        // return an empty string.
        String v4 = "";
        String v6 = "";
        for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                if (address.isLoopbackAddress()) {
                    continue;
                }
                // Upper-cased so IPv6 hex digits compare in the case the SDK is expected to use.
                String text = address.getHostAddress().toUpperCase();
                if (address instanceof Inet4Address) {
                    // Keeps the first non-loopback IPv4 address found.
                    v4 = v4.isEmpty() ? text : v4;
                } else if (v6.isEmpty()) {
                    // Strips a zone suffix, e.g. FE80::1%WLAN0 becomes FE80::1.
                    v6 = text.contains("%") ? text.substring(0, text.indexOf('%')) : text;
                }
            }
        }
        assertEquals(v4, DeviceUtils.getIpAddress(true));
        assertEquals(v6, DeviceUtils.getIpAddress(false));
        assertFalse(DeviceUtils.getIpAddress(false).contains("%"));
    }

    @Test
    public void deviceTypeFollowsTheConfiguration() {
        // The default config is expected to give 1, a large screen 2 and a television UI mode 3.
        assertEquals(1, DeviceUtils.getDeviceType(app));
        RuntimeEnvironment.setQualifiers("+large");
        assertEquals(2, DeviceUtils.getDeviceType(app));
        RuntimeEnvironment.setQualifiers("+television");
        assertEquals(3, DeviceUtils.getDeviceType(app));
        // 15 is the UI mode type mask, confirming the qualifier really set the television type.
        assertEquals(Configuration.UI_MODE_TYPE_TELEVISION, app.getResources().getConfiguration().uiMode & 15);
    }

    @Test
    public void deviceReadingsRunThroughTheSdk() {
        // Values expected under Robolectric's defaults, e.g. brightness -1, battery level 0 and
        // charge state -1.
        assertEquals(-1.0f, DeviceUtils.getScreenBrightness(), 0f);
        assertTrue(DeviceUtils.isScreenOn());
        assertEquals("en-US", DeviceUtils.getLanguageTag());
        // Two calls must give the same value.
        assertEquals(DeviceUtils.getDeviceMac(), DeviceUtils.getDeviceMac());
        assertNotNull(DeviceUtils.getSignalStrength(app, 1));
        assertEquals(0.0f, DeviceUtils.BatteryInfo.getBatteryLevel(app), 0f);
        assertEquals(-1, DeviceUtils.BatteryInfo.getChargeState(app));
        assertTrue(DeviceUtils.getDeviceInfo(app).length() > 0);
        // Only checked not to throw.
        DeviceUtils.cacheNetworkInfo();

        // Each receiver is registered twice but only two are added in all, so a repeat
        // registration is expected to be skipped.
        int before = shadowOf(app).getRegisteredReceivers().size();
        DeviceUtils.registerScreenReceiver(app);
        DeviceUtils.registerScreenReceiver(app);
        DeviceUtils.registerPackageReceiver(app);
        DeviceUtils.registerPackageReceiver(app);
        assertEquals(before + 2, shadowOf(app).getRegisteredReceivers().size());
    }
}
