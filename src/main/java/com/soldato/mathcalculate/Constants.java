package com.soldato.mathcalculate;

/**
 * Build switches.
 */
public class Constants {
    /** Ads, analytics and the mini-game entry. */
    public static final boolean ENABLE_AD = true;
    /** The promo icons on the home screen. */
    public static final boolean SHOW_MORE_GAME = true;
}
