/*
 * Each test builds a fresh MainActivity, so preferences and stream volumes set on the application
 * beforehand are what the activity reads at start-up. The bass tests tie the bar's 0..3000
 * positions to equalizer band levels of position minus 1500 mB and to the pie's percent, through
 * the device equalizer shadow. The volume test ties the second bar to the music stream alone, and
 * gauge draws and measures a Pie on its own.
 */
package eu.braroza.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs start-up through resume and visible, so everything the activity does before it
	 * is shown has already run.
	 */
	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void start() {
		MainActivity activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertSame(activity.llPie, activity.bassPie.getParent());
		// 50 percent is 1500 of 3000.
		assertEquals(50, activity.bassPie.eventValue);
		assertEquals(3000, activity.sbBassBooster.getMax());
		// Band 0's level 0 lies halfway along -1500..1500.
		assertEquals(1500, activity.sbBassBooster.getProgress());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), activity.sbVolumeBooster.getMax());
	}

	@Test
	public void bassBoost() {
		MainActivity activity = launch();
		// 2250 gives 2250 - 1500 = 750 mB on every band and 2250 / 3000 = 75 percent on the pie,
		// and 2250 is stored under "progress".
		activity.sbBassBooster.setProgress(2250);
		for (short band = 0; band < activity.eBands; band++) {
			assertEquals(750, activity.eqBass.getBandLevel(band));
		}
		assertEquals(2250, activity.getSharedPreferences("Braroza", Context.MODE_PRIVATE).getInt("progress", -1));
		assertEquals(75, activity.bassPie.eventValue);
	}

	@Test
	public void restore() {
		// commit() writes at once, before the activity reads it: 750 gives 750 / 3000 = 25 percent
		// and 750 - 1500 = -750 mB.
		RuntimeEnvironment.getApplication().getSharedPreferences("Braroza", Context.MODE_PRIVATE).edit().putInt("progress", 750).commit();
		MainActivity activity = launch();
		assertEquals(750, activity.sbBassBooster.getProgress());
		assertEquals(25, activity.bassPie.eventValue);
		for (short band = 0; band < activity.eBands; band++) {
			assertEquals(-750, activity.eqBass.getBandLevel(band));
		}
	}

	@Test
	public void volumeBoost() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The alarm volume is checked again after launch, so start-up must change only the music
		// stream.
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		MainActivity activity = launch();
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		assertEquals(2, activity.sbVolumeBooster.getProgress());
		// One right-arrow press must move the bar by one step, and that change must reach the
		// music volume.
		activity.sbVolumeBooster.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void ratePrompt() {
		launch();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void backFinishesOnceTheExitInterstitialConfirms() {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gauge() {
		Pie pie = new Pie(RuntimeEnvironment.getApplication(), 400, 25);
		Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		pie.onDraw(new Canvas(bitmap));
		// The ring lies between radius 80 and 100 around (200, 200); 25 percent spans 12 to 3 o'clock.
		assertEquals(Color.rgb(226, 152, 34), bitmap.getPixel(264, 136));
		assertEquals(Color.rgb(207, 213, 223), bitmap.getPixel(136, 136));

		// The view asks for more than the AT_MOST limit of 300 allows, and the test expects it to
		// shrink to 300 in both directions.
		pie.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
		assertEquals(300, pie.getMeasuredWidth());
		assertEquals(300, pie.getMeasuredHeight());
	}
}
