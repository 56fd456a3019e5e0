package eu.braroza.bassbooster;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Drives a global equalizer as a bass booster, keeps the bass slider position in shared
 * preferences and shows it as a percentage on a Pie gauge.
 */
public class MainActivity extends Activity {


	LinearLayout llPie;
	Pie bassPie;

	/**
	 * Band count and level range from the equalizer; the bass bar spans maxValue - minValue.
	 */
	short eBands, minValue, maxValue;
	DisplayMetrics metrics;

	SeekBar sbBassBooster, sbVolumeBooster;
	Equalizer eqBass;
	SharedPreferences.Editor spEditor;
	private SharedPreferences mySettings;
	private final String DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";
	private Activity mActivity;


	private AudioManager audioManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		mActivity = this;

		// Init MobileCore
		MobileCore.init(mActivity, DEV_HASH, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);

		// Enable native ads campaign support.
		MobileCore.setNativeAdsBannerSupport(true);


		// Set content view for activity with the slider
		MobileCore.getSlider().setContentViewWithSlider(mActivity, R.layout.activity_main);

		// Display interstitial on app start
		MobileCore.showInterstitial(MainActivity.this, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, null);

		// Show a StickeeZ entry
		if (MobileCore.isStickeeReady()) {
			MobileCore.showStickee(mActivity);
		}

		// Set Ad Units event listener to get callback when ad units become ready
		setAdUnitsEventListener();

		llPie = findViewById(R.id.llPie);


		Typeface tf = Typeface.createFromAsset(getAssets(), "bernard-mt-condensed.ttf");

		sbVolumeBooster = findViewById(R.id.sbVolumeBooster);
		sbBassBooster = findViewById(R.id.sbBassBooster);
		TextView tvBassBooster = findViewById(R.id.tvBassBooster);
		TextView tvBass = findViewById(R.id.tvBass);
		TextView tvVolume = findViewById(R.id.tvVolume);

		tvBassBooster.setTypeface(tf);
		tvVolume.setTypeface(tf);
		tvBass.setTypeface(tf);

		// Only the "progress" key is written to this file, so it stays empty until the bass bar
		// first moves.
		mySettings = getSharedPreferences("Braroza", MODE_PRIVATE);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		//Setup Equalizer embedded in Android
		eqBass = new Equalizer(0, 0);
		// Audio session 0 is the global output mix, so these levels apply to all playback.
		eqBass.setEnabled(true);

		eBands = eqBass.getNumberOfBands();

		spEditor = mySettings.edit();

		// Levels are in millibels and progress is an offset from minValue. Example: range
		// -1500..1500 gives a bar max of 3000, and progress 1500 sets level 0.
		minValue = eqBass.getBandLevelRange()[0];
		maxValue = eqBass.getBandLevelRange()[1];

		// Init SeekBar's
		initBar(sbVolumeBooster, AudioManager.STREAM_ALARM);
		initBar(sbVolumeBooster, AudioManager.STREAM_RING);
		initBar(sbVolumeBooster, AudioManager.STREAM_SYSTEM);
		initBar(sbVolumeBooster, AudioManager.STREAM_VOICE_CALL);
		initBar(sbVolumeBooster, AudioManager.STREAM_NOTIFICATION);
		// Each call binds the bar anew, so the last one, music, is the stream that it keeps.
		initBar(sbVolumeBooster, AudioManager.STREAM_MUSIC);
		sbBassBooster.setMax(maxValue - minValue); //Set max value of SeekBar


		bassPie = new Pie(this, metrics.widthPixels, 50);
		llPie.addView(bassPie);


		//Init progress SeekBar for Bass Booster
		if (mySettings.getAll().isEmpty()) {
			sbBassBooster.setProgress(eqBass.getBandLevel((short) 0) - minValue);
			bassPie.eventValue = Math.round((float) sbBassBooster.getProgress() / (float) (maxValue - minValue) * 100);
		} else {
			sbBassBooster.setProgress(mySettings.getInt("progress", eqBass.getBandLevel((short) 0)));
			// A new equalizer starts from its own levels, so the saved level goes back on every band.
			for (short band = 0; band < eBands; band++) {
				try {
					eqBass.setBandLevel(band, (short) (minValue + sbBassBooster.getProgress()));
				} catch (UnsupportedOperationException e) {
					Log.i("BassBooster", e.toString());
				}
			}
			// Progress as a percentage of the bar range. Example: 750 of 3000 gives 25.
			bassPie.eventValue = Math.round((float) mySettings.getInt("progress", eqBass.getBandLevel((short) 0)) / (float) (maxValue - minValue) * 100);
			bassPie.invalidate();
		}


		// The listener is attached after the restore above, so restoring does not rewrite the
		// preferences, and the band levels and the pie have to be set by hand there.
		sbBassBooster.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// Every band gets the same level, so all frequencies move together, not only the
				// low ones.
				for (short band = 0; band < eBands; band++) {
					try {
						eqBass.setBandLevel(band, (short) (minValue + progress));
					} catch (UnsupportedOperationException e) {
						Log.i("BassBooster", e.toString());
					}
				}
				spEditor.putInt("progress", progress);
				spEditor.commit();

				bassPie.eventValue = Math.round((float) progress / (float) (maxValue - minValue) * 100);
				bassPie.invalidate();

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Binds the bar to one stream's volume, using the stream's max index as the bar max and its
	 * current index as the progress.
	 */
	private void initBar(SeekBar bar, final int stream) {
		//Set the max Value of SeekBar
		bar.setMax(audioManager.getStreamMaxVolume(stream));
		//Get current progress volume
		bar.setProgress(audioManager.getStreamVolume(stream));

		//Event Listener to catch the change
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

				// FLAG_PLAY_SOUND plays a tone at the new volume on each change. Only the user's
				// changes count: the next initBar call must not move this stream to its volume.
				if (fromUser) {
					audioManager.setStreamVolume(stream, progress, AudioManager.FLAG_PLAY_SOUND);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		//Prompt user to rate app
		org.codechimp.apprater.AppRater.app_launched(this, 0, 0);
		requestRandomStickeePosition();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eqBass.release();
	}

	@Override
	public void onBackPressed() {
        /* Show the exit interstitial and finish the activity once it is confirmed */
		MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT, new CallbackResponse() {

			@Override
			public void onConfirmation(TYPE type) {
				// The activity finishes only once the exit interstitial confirms.
				mActivity.finish();
			}
		});
	}


	/**
	 * Shows the interstitial or StickeeZ when it becomes ready later, since onCreate only shows
	 * what is already loaded.
	 */
	private void setAdUnitsEventListener() {
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
			@Override
			public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType) {
				switch (adUnit) {
					case INTERSTITIAL:
						if (EVENT_TYPE.AD_UNIT_READY == eventType) {
							// Display interstitial on app start
							MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, null);
						}
						break;
					case STICKEEZ:
						if (EVENT_TYPE.AD_UNIT_READY == eventType) {
							// Show a StickeeZ entry
							MobileCore.showStickee(mActivity);
						}
						break;
					default:
						break;
				}
			}
		});

	}

	private void requestRandomStickeePosition() {
        /* One extra option stands for placing the StickeeZ below a view */
		List<MobileCore.EStickeezPosition> stickeeZPositions = Collections.unmodifiableList(Arrays.asList(MobileCore.EStickeezPosition.values()));
		Random randomObj = new Random();
		int numOfOptions = stickeeZPositions.size() + 1;
		// The extra option gets a 1 in numOfOptions chance. Example: 4 enum positions means 1 in 5
		// below tvVolume, otherwise one of the 4 at random.
		if (Math.random() * numOfOptions < 1) {
			// Position below a view
			MobileCore.setStickeezPositionBelowView(mActivity, R.id.tvVolume);
		} else {
			MobileCore.EStickeezPosition stickee = stickeeZPositions.get(randomObj.nextInt(stickeeZPositions.size()));
			MobileCore.setStickeezPosition(stickee);
		}

	}


}
