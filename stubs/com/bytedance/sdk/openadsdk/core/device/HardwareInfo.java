/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** The device's processor, memory and storage as Android and /sys report them. */
public class HardwareInfo {

    public static int getCpuCount(Context context) {
        return getCoreCount();
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuMaxFrequency(Context context) {
        return String.valueOf(getCoreMaxFrequency(getCoreCount()));
    }

    public static String getCpuMinFrequency(Context context) {
        return String.valueOf(getCoreMinFrequency(getCoreCount()));
    }

    /** The highest top frequency (kHz) of the first cores; 0 when /sys doesn't tell. */
    public static int getCoreMaxFrequency(int cores) {
        int max = 0;
        for (int i = 0; i < cores; i++) {
            max = Math.max(max, frequency(i, "cpuinfo_max_freq"));
        }
        return max;
    }

    /** The lowest bottom frequency (kHz) of the first cores; 0 when /sys doesn't tell. */
    public static int getCoreMinFrequency(int cores) {
        int min = 0;
        for (int i = 0; i < cores; i++) {
            int f = frequency(i, "cpuinfo_min_freq");
            if (f > 0 && (min == 0 || f < min)) {
                min = f;
            }
        }
        return min;
    }

    private static int frequency(int core, String name) {
        String value = readValue(null, "/sys/devices/system/cpu/cpu" + core + "/cpufreq/" + name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first line of the file at path, null when it can't be read. */
    public static String readValue(Context context, String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getTotalMemoryKb(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return String.valueOf(info.totalMem / 1024);
    }

    public static long getTotalStorage(Context context) {
        return getInternalTotalSize();
    }

    public static long getFreeStorage(Context context) {
        return getInternalFreeSize();
    }

    public static long getSdcardSize(Context context) {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    public static long getInternalTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getInternalFreeSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** 1 when an su binary is on the usual paths, else 0. */
    public static int getRootState(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return 1;
            }
        }
        return 0;
    }

    public static boolean isEmulator() {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
