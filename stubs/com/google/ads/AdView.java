// Stand-in for the ad service's banner view: an ad service is not rebuilt here.
// It records each request it is given and shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdRequest lastRequest;
	public int requests;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only counts requests; the real AdView also fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		lastRequest = request;
		requests++;
	}
}
