/*
 * Stand-in for the MobileCore ad SDK's ad-unit listener (see MobileCore.java). No ad unit ever
 * becomes ready, so the stand-in never calls it.
 */
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

	enum EVENT_TYPE { AD_UNIT_READY }

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
