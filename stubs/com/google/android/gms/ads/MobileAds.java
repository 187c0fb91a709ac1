// Stand-in for the ad SDK, which no registry serves: this app calls MobileAds.initialize only.
// It starts no ad service and calls no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
