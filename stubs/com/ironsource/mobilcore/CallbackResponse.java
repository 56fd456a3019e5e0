/*
 * Stand-in for the MobileCore ad SDK's interstitial callback (see MobileCore.java).
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE { INTERSTITIAL_NOT_SHOWN }

	void onConfirmation(TYPE type);
}
