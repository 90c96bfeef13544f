package com.vivo.mobilead.video;

/**
 * Stand-in for vivo's ad SDK: a video ad, which the app declares and never loads.
 */
public class VivoVideoAd {
}
