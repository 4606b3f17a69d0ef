// Stand-in for AppLovin MAX's MaxNativeAdView in its plain template: a FrameLayout whose main view holds
// the title, advertiser and body texts and the call-to-action button.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Always builds one fixed vertical stack of title, advertiser, body and button, unlike AppLovin's
 * view, which is laid out from a binder or template and also holds icon and media views.
 */
public class MaxNativeAdView extends FrameLayout {
    private final LinearLayout mainView;
    private final TextView titleTextView, advertiserTextView, bodyTextView;
    private final Button callToActionButton;

    public MaxNativeAdView(Context context) {
        this(context, null);
    }

    public MaxNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.VERTICAL);
        titleTextView = new TextView(context);
        advertiserTextView = new TextView(context);
        bodyTextView = new TextView(context);
        callToActionButton = new Button(context);
        mainView.addView(titleTextView);
        mainView.addView(advertiserTextView);
        mainView.addView(bodyTextView);
        mainView.addView(callToActionButton);
        addView(mainView);
    }

    public LinearLayout getMainView() {
        return mainView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }
}
