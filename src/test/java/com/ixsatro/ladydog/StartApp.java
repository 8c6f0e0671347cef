/*
 * Renders MainActivity once under Robolectric with native graphics and saves the decor view as a
 * PNG file. The resource qualifiers come from the qualifiers system property and default to
 * portrait.
 */
package com.ixsatro.ladydog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here, and draws the screen to target/MainActivity.png.
 * README: mvn -B test -Dtest=StartApp [-Dqualifiers=land]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The qualifiers must be set before the activity is built so that its resources and layout
		// use them.
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "port"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		// setup() has already laid the window out, so the decor view's size gives the bitmap's
		// size.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and opening the stream fails
		// if target does not exist there.
		FileOutputStream out = new FileOutputStream("target/MainActivity.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
