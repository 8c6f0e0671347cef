/*
 * Checks speech translation: the centre button starts a speech recognizer, and a recognized phrase
 * is shown and then played back as a chain of clips from sounds_translate. Setup fixes the locale
 * to es_ES before the activity starts, registers the clips through SoundBoardTest so that each
 * created player is recorded, and presses the centre button. say and the trigger calls then feed
 * results, errors and end of speech into the latest Robolectric speech recognizer.
 */
package com.ixsatro.ladydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** J6 translate speech. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

	private MainActivity activity;
	private ImageButton btnCenter;
	private TypedArray clips;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private final Locale locale = Locale.getDefault();

	@Before
	public void start() {
		// Set before the activity is built so that the recognizer intent carries the es-ES
		// language tag.
		Locale.setDefault(new Locale("es", "ES"));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		clips = SoundBoardTest.registerClips(activity, players);
		btnCenter = (ImageButton) activity.findViewById(R.id.btnCenter);
		btnCenter.performClick();
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	private void say(String phrase) {
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList(phrase)));
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
	}

	private void finishClip() {
		// Advances the main looper by the 100 ms clip duration registered in registerClips, which
		// completes the current clip so the next one can start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void phrasePlaysOneClipPerWordFromItsLength() {
		assertEquals(R.drawable.image_button_center_rec, shadowOf(btnCenter.getDrawable()).getCreatedFromResId());
		Intent intent = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
		assertEquals("es-ES", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

		say("hola que tal");
		assertEquals("hola que tal", ((TextView) activity.findViewById(R.id.rSpeech)).getText().toString());
		// "hola que tal" has 12 characters and 3 words, so the expected clips are indices 12, 13
		// and 14. That is one player per word, each started only after the previous one finishes.
		for (int i = 12; i <= 14; i++) {
			assertEquals(i - 11, players.size());
			assertEquals(State.STARTED, shadowOf(players.get(i - 12)).getState());
			assertEquals(SoundBoardTest.source(clips.getResourceId(i, -1)), shadowOf(players.get(i - 12)).getDataSource());
			finishClip();
		}
		// A further second of idle time checks that the chain stops after the last word.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, players.size());

		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnEndOfSpeech();
		assertEquals(R.drawable.image_button_center, shadowOf(btnCenter.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void phraseLongerThanTheClipsPlaysNothing() {
		// The test expects this 61-character phrase to create no player at all, not a partial
		// chain.
		say("this phrase has far more letters than there are clips to play");
		assertTrue(players.isEmpty());
	}

	@Test
	public void errorShowsItsToast() {
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		// ERROR_NO_MATCH is expected to produce exactly this toast text.
		assertEquals("Error no match", ShadowToast.getTextOfLatestToast());
	}
}
