/*
 * Device stand-in: a Robolectric shadow of the equalizer that a phone has, compiled with the
 * tests only and registered in src/test/resources/robolectric.properties. Robolectric's own
 * shadow reports a band level range of 0..0 and has no level for a band never set; this one
 * reports -1500..1500 mB and level 0 there, and keeps Robolectric's storing of levels that are set.
 */
package eu.braroza.bassbooster;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
		int param = key.duplicate().order(ByteOrder.nativeOrder()).getInt();
		if (key.remaining() == 4 && param == Equalizer.PARAM_LEVEL_RANGE) {
			return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
					AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
		}
		if (key.remaining() == 8 && param == Equalizer.PARAM_BAND_LEVEL) {
			return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 0)));
		}
		return super.getDefaultParameter(key);
	}
}
