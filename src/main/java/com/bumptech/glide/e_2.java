package com.bumptech.glide;

/**
 * The app's ad settings, read at start: g interstitial, h banner, i native, j the interstitial cap
 * (0 means none) and k the interstitials shown so far.
 */
public final class e_2 {
    public static boolean g;
    public static boolean h;
    public static boolean i;
    public static int j;
    public static int k;
}
