/*
 * Asserts nothing: it drives MainActivity until it is visible, reads the two seek bars and the pie
 * through the activity's fields, and draws the decor view into a bitmap, which needs NATIVE
 * graphics mode to hold real pixels.
 */
package eu.braroza.bassbooster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=Launch` runs MainActivity in Robolectric, prints what the screen
 * holds and saves the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		// visible() attaches the window, so the decor view gets a size; createBitmap throws on a
		// zero width or height.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
		System.out.println("Bass bar: max " + activity.sbBassBooster.getMax() + ", position " + activity.sbBassBooster.getProgress());
		System.out.println("Volume bar: max " + activity.sbVolumeBooster.getMax() + ", position " + activity.sbVolumeBooster.getProgress());
		System.out.println("Pie: " + activity.bassPie.eventValue + "%");
		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved the window to target/screen.png");
	}
}
