/*
 * Stand-in for the MobileCore ad SDK, which no registry serves and which is not rebuilt here.
 * It has only the members that MainActivity calls. No ad ever loads or shows: the content view
 * is set without a slider, an interstitial is confirmed at once and no StickeeZ is ever ready.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { ALL_UNITS, INTERSTITIAL, STICKEEZ }

	public enum AD_UNIT_SHOW_TRIGGER { APP_START, APP_EXIT }

	public enum EStickeezPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

	/** Sets the activity's content view; no slider is drawn. */
	public static class Slider {
		public void setContentViewWithSlider(Activity activity, int layoutId) {
			activity.setContentView(layoutId);
		}
	}

	private static final Slider slider = new Slider();

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void setNativeAdsBannerSupport(boolean enabled) {
	}

	public static Slider getSlider() {
		return slider;
	}

	/** Shows no ad; a given callback is confirmed at once. */
	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger, CallbackResponse callback) {
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_SHOWN);
		}
	}

	public static boolean isStickeeReady() {
		return false;
	}

	public static void showStickee(Activity activity) {
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
	}

	public static void setStickeezPosition(EStickeezPosition position) {
	}

	public static void setStickeezPositionBelowView(Activity activity, int viewId) {
	}
}
