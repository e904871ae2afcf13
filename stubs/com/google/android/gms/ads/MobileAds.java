// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. There is no ad
// network behind it: initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
