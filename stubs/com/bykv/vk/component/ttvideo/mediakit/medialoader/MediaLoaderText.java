/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bykv.vk.component.ttvideo.mediakit.medialoader;

/** Holds strings that the SDK keeps hidden; decode hands its argument back unchanged. */
public class MediaLoaderText {
    public static String decode(String s) {
        return s;
    }
}
