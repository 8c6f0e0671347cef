/*
 * Checks MainActivity's sound board list in portrait and landscape: its row count, the banner rows
 * at both ends, the pressed image and clip of each button, and the label text size by locale.
 * registerClips gives the shadow media player every clip of sounds_translate and records in
 * players each player the app creates. assertBoardPlays then reads that list by its size and by
 * its last entry. registerClips and source have package access so that SpeechTest can reuse them.
 */
package com.ixsatro.ladydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** J4 sound board in portrait, J5 in landscape. */
@RunWith(RobolectricTestRunner.class)
public class SoundBoardTest {

	/**
	 * Row layouts hold at most eight buttons and eight labels. A row of four uses only the first
	 * four ids of each array.
	 */
	private static final int[] BUTTONS = { R.id.img_action01, R.id.img_action02, R.id.img_action03, R.id.img_action04,
			R.id.img_action05, R.id.img_action06, R.id.img_action07, R.id.img_action08 };
	private static final int[] LABELS = { R.id.textAction1, R.id.textAction2, R.id.textAction3, R.id.textAction4,
			R.id.textAction5, R.id.textAction6, R.id.textAction7, R.id.textAction8 };

	private MainActivity activity;
	private ListView list;
	private final Locale locale = Locale.getDefault();
	/**
	 * Filled in creation order by the listener set in registerClips, so the last entry is the
	 * newest player.
	 */
	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	/** Registers every clip of sounds_translate and collects each player that the app creates. */
	static TypedArray registerClips(MainActivity activity, final List<MediaPlayer> players) {
		TypedArray clips = activity.getResources().obtainTypedArray(R.array.sounds_translate);
		for (int i = 0; i < clips.length(); i++)
			ShadowMediaPlayer.addMediaInfo(source(clips.getResourceId(i, -1)), new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return clips;
	}

	static DataSource source(int clip) {
		// The URI carries the package and the raw resource id, the form the shadow compares with a
		// player's data source.
		return DataSource.toDataSource("android.resource://com.ixsatro.ladydog/" + clip);
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.listView1);
	}

	@After
	public void restoreLocale() {
		// Tests here change the default locale, which is JVM-wide and would carry over into later
		// tests without this reset.
		Locale.setDefault(locale);
	}

	private static int imageOf(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	/**
	 * Every button of rows 1 to rows-2 shows its pressed image while held and plays the clip of its label
	 * in one player; the release of a press-played clip stops and frees it.
	 */
	private void assertBoardPlays(int rows, int perRow) {
		TypedArray clips = registerClips(activity, players);
		ListAdapter adapter = list.getAdapter();
		assertEquals(rows, adapter.getCount());
		assertTrue(adapter.getView(0, null, list) instanceof AdView);
		assertTrue(adapter.getView(rows - 1, null, list) instanceof AdView);
		for (int row = 1; row < rows - 1; row++) {
			View rowView = adapter.getView(row, null, list);
			for (int b = 0; b < perRow; b++) {
				ImageButton button = (ImageButton) rowView.findViewById(BUTTONS[b]);
				// Buttons map to clips row by row after the banner row. In portrait, row 3 button
				// 2 is clip (3 - 1) * 4 + 2 = 10.
				DataSource clip = source(clips.getResourceId((row - 1) * perRow + b, -1));
				int created = players.size();
				button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
				assertEquals(R.drawable.sound_button_press, imageOf(button));
				// A small move while the button is held must neither create a second player nor
				// end the first one.
				button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
				// The third button of each row plays on release instead of on press, so no player
				// exists for it yet.
				assertEquals(b == 2 ? created : created + 1, players.size());
				if (b != 2)
					assertEquals(State.STARTED, shadowOf(lastPlayer()).getState());
				button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
				assertEquals(R.drawable.sound_button, imageOf(button));
				assertEquals(created + 1, players.size());
				// Clips played on press are released when the finger lifts and reach END. The
				// third button's clip was just started by the lift and keeps playing.
				assertEquals(b == 2 ? State.STARTED : State.END, shadowOf(lastPlayer()).getState());
				assertEquals(clip, shadowOf(lastPlayer()).getDataSource());
			}
		}
	}

	/** The labels of a row take 11 sp under de_DE, and 12 sp under a locale that is not listed. */
	private void assertLabelSizes(int perRow) {
		float sp = activity.getResources().getDisplayMetrics().scaledDensity;
		Locale.setDefault(Locale.GERMANY);
		// Passing a null convert view makes the adapter build a new row, so its labels pick up the
		// locale set just before.
		View rowView = list.getAdapter().getView(1, null, list);
		for (int b = 0; b < perRow; b++)
			assertEquals(11 * sp, ((TextView) rowView.findViewById(LABELS[b])).getTextSize(), 0.01);
		// xx_YY matches no listed locale, so the default of 12 sp must apply.
		Locale.setDefault(new Locale("xx", "YY"));
		rowView = list.getAdapter().getView(1, null, list);
		for (int b = 0; b < perRow; b++)
			assertEquals(12 * sp, ((TextView) rowView.findViewById(LABELS[b])).getTextSize(), 0.01);
	}

	@Test
	public void portraitButtonsPlayTheirClips() {
		// Portrait has 14 rows, 12 of them holding 4 buttons, and landscape has 8 rows, 6 of them
		// holding 8 buttons. Both cover the same 48 clips.
		assertBoardPlays(14, 4);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeButtonsPlayTheirClips() {
		assertBoardPlays(8, 8);
	}

	/** On a screen tall enough for every row, both banner rows show a banner of their own. */
	@Test
	@Config(qualifiers = "w1920dp-h1200dp-land")
	public void bothBannerRowsShowOnATallScreen() {
		// At 1200 dp of height every row is laid out as a child. Two distinct banner views show
		// that the adapter does not reuse one banner for both ends.
		assertEquals(8, list.getChildCount());
		assertTrue(list.getChildAt(0) instanceof AdView);
		assertTrue(list.getChildAt(7) instanceof AdView);
		assertNotSame(list.getChildAt(0), list.getChildAt(7));
	}

	@Test
	public void portraitLabelsTakeLocaleSize() {
		assertLabelSizes(4);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLabelsTakeLocaleSize() {
		assertLabelSizes(8);
	}
}
