package com.obnedex.home.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in plain Java: three box-blur passes, each horizontal then vertical, which come
 * close to a gaussian blur.
 */
public class BitmapBlur {

	private static final int PASSES = 3;

	/**
	 * Returns a new ARGB_8888 bitmap blurred with the given radius in pixels; the source is left
	 * as it was. A null source gives null, and a radius below 1 gives an unblurred copy.
	 */
	public static Bitmap blur(Context context, Bitmap source, int radius) {
		if (source == null)
			return null;
		Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
		if (result == null) {
			// Some configs cannot be copied; draw the pixels into a fresh bitmap instead.
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			int[] all = new int[source.getWidth() * source.getHeight()];
			source.getPixels(all, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
			result.setPixels(all, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
		}
		int w = result.getWidth();
		int h = result.getHeight();
		if (radius < 1 || w == 0 || h == 0)
			return result;

		int[] pixels = new int[w * h];
		int[] temp = new int[w * h];
		result.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < PASSES; pass++) {
			// Rows: h lines of w pixels; then columns: w lines of h pixels, w apart.
			boxBlur(pixels, temp, h, w, radius, 1, w);
			boxBlur(temp, pixels, w, h, radius, w, 1);
		}
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * One box-blur pass along lines of the image: each line holds length pixels, step apart, and
	 * lines start lineStep apart. Pixels past the line's ends repeat its end pixels.
	 */
	private static void boxBlur(int[] in, int[] out, int lines, int length, int radius,
			int step, int lineStep) {
		int div = 2 * radius + 1;
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int sa = 0, sr = 0, sg = 0, sb = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = in[base + clamp(i, length) * step];
				sa += p >>> 24;
				sr += (p >> 16) & 0xff;
				sg += (p >> 8) & 0xff;
				sb += p & 0xff;
			}
			for (int i = 0; i < length; i++) {
				out[base + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
				// Slide the window one pixel on: drop its first pixel, add the next one.
				int leaving = in[base + clamp(i - radius, length) * step];
				int entering = in[base + clamp(i + radius + 1, length) * step];
				sa += (entering >>> 24) - (leaving >>> 24);
				sr += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
				sg += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
				sb += (entering & 0xff) - (leaving & 0xff);
			}
		}
	}

	private static int clamp(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
