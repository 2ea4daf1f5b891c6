/*
 * Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. Ad services are
 * not rebuilt: this is a plain View that the layout inflates as the banner slot; it loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in serves no ads, so the slot keeps its plain background. */
    public void loadAd(AdRequest adRequest) {
    }
}
