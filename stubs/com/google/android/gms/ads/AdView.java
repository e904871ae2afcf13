// Stand-in for the Google Mobile Ads SDK's banner view, which no registry reached here serves.
// A plain view that a layout can inflate; with no ad network it stays as the layout draws it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
