/*
 * Drives MainActivity's breed browser through Robolectric and checks that the breed index, name,
 * description and picture always move together. Each test starts from a freshly set-up activity.
 * assertBreed reads the expected values from the race_name, race_description and race_image arrays
 * at the given index and compares them with the views, while touch sends raw touch events to the
 * arrow buttons. Native graphics mode is on so that decoded bitmaps carry real pixels to compare.
 */
package com.ixsatro.ladydog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J1 start, J2 next breed, J3 previous breed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreedTest {

	private MainActivity activity;
	private Resources res;

	@Before
	public void start() {
		// setup() runs the activity through create, start, resume and visible, so its views are
		// laid out before any test reads them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		res = activity.getResources();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void touch(int id, int action) {
		// Only the view's touch handling sees this event and no click follows, so the tests rely
		// on ACTION_DOWN alone to change the breed.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private int imageOf(int id) {
		// Returns the drawable resource that the button's current image was created from, which
		// lets the tests tell the normal image from the pressed one.
		return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void assertBreed(int index) {
		assertEquals(index, activity.raceIndex);
		assertEquals(res.getStringArray(R.array.race_name)[index], text(R.id.textRace));
		assertEquals(res.getStringArray(R.array.race_description)[index], text(R.id.textDescription));
		TypedArray images = res.obtainTypedArray(R.array.race_image);
		Bitmap picture = BitmapFactory.decodeResource(res, images.getResourceId(index, -1));
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView3)).getDrawable()).getBitmap();
		// The shown bitmap is expected to be the picture with a 5-pixel margin on every side. A
		// 200 by 150 picture shows as 210 by 160, and its pixel at (60, 45) lands at (65, 50).
		assertEquals(picture.getWidth() + 10, shown.getWidth());
		assertEquals(picture.getHeight() + 10, shown.getHeight());
		assertEquals(picture.getPixel(60, 45), shown.getPixel(65, 50));
	}

	@Test
	public void startShowsTitleBreedFiveListAndButtons() {
		assertEquals(res.getString(R.string.translate_title), text(R.id.title_left_text));
		assertEquals(res.getString(R.string.race), text(R.id.textView1));
		// The activity is expected to open on index 5 rather than the first breed, with 14 rows in
		// the list in the default portrait layout.
		assertBreed(5);
		assertEquals(14, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals(R.drawable.image_button_left, imageOf(R.id.btnLeft));
		assertEquals(R.drawable.image_button_center, imageOf(R.id.btnCenter));
		assertEquals(R.drawable.image_button_right, imageOf(R.id.btnRight));
	}

	@Test
	public void leftShowsNextBreedAndRightThePrevious() {
		touch(R.id.btnLeft, MotionEvent.ACTION_DOWN);
		assertBreed(6);
		assertEquals(R.drawable.image_button_leftpress, imageOf(R.id.btnLeft));
		touch(R.id.btnLeft, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.image_button_left, imageOf(R.id.btnLeft));

		touch(R.id.btnRight, MotionEvent.ACTION_DOWN);
		assertBreed(5);
		assertEquals(R.drawable.image_button_rightpress, imageOf(R.id.btnRight));
		touch(R.id.btnRight, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.image_button_right, imageOf(R.id.btnRight));
	}

	@Test
	public void breedsStopAtFirstAndLast() {
		// Fifty steps forward from breed 5 would reach 55, so landing on 49 shows that the index
		// stops at the last breed. Fifty steps back from 49 would pass -1, so it must stop at 0.
		for (int i = 0; i < 50; i++)
			touch(R.id.btnLeft, MotionEvent.ACTION_DOWN);
		assertBreed(49);
		for (int i = 0; i < 50; i++)
			touch(R.id.btnRight, MotionEvent.ACTION_DOWN);
		assertBreed(0);
	}
}
