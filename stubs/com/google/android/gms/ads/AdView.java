// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service is not
// rebuilt. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The banner's slot. No network is touched: once a request is loaded, a plain placeholder that
 * reads "Ad" shows where the banner would be.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, which fetches a banner asynchronously, this stub shows a fixed placeholder
     * at once.
     */
    public void loadAd(AdRequest adRequest) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
