// Stand-in for the ad SDK's banner size: the ad service is not rebuilt here.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
