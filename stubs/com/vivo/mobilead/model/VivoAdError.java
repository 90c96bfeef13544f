package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: why an interstitial ad failed.
 */
public class VivoAdError {
}
