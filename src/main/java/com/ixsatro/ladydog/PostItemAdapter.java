/*
 * Fills each list row with four labelled image buttons that play short sound clips while touched,
 * and turns rows 0 and 13 into banner ad slots. getView reads the row's PostData entry from datas
 * to get the four labels and the normal and pressed images. It sizes the label text by the device
 * locale and attaches one touch listener to each button. Each listener picks a raw clip by row
 * position, swaps the button to its pressed image, and starts or stops its own MediaPlayer as the
 * touch begins and ends. ReproduciendoTTS is shared by every listener of the adapter: getView
 * clears it, a clip start sets it, and a clip's completion clears it again.
 */
package com.ixsatro.ladydog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PostItemAdapter extends ArrayAdapter<PostData> {

	/**
	 * Holds the constructor's context cast to Activity. getView uses it for the layout inflater
	 * and the assets, and MediaPlayer.create and the AdView use it as their context.
	 */
	private Activity myContext;
	/**
	 * The same array handed to the superclass. getView indexes it by position before checking for
	 * ad rows, so it needs a non-null entry for every shown position, including 0 and 13.
	 */
	public PostData[] datas;
	public Context context;
	/**
	 * The most recently built banner. An ad row reuses it only while it is detached from any
	 * parent.
	 */
	private AdView adView;
	private boolean visible;
	/**
	 * True from a clip's start until that clip's completion callback runs. It is also reset to
	 * false at the top of every getView call, even while a clip is still playing.
	 */
	public boolean ReproduciendoTTS;

	/**
	 * The context must be an Activity, or the cast below throws ClassCastException.
	 */
	public PostItemAdapter(Context context, int textViewResourceId,
			PostData[] objects) {
		super(context, textViewResourceId, objects);
		myContext = (Activity) context;
		datas = objects;
	}

	/**
	 * Builds a fresh row on every call without using convertView. It then returns that row, or the
	 * ad banner for positions 0 and 13.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final LayoutInflater inflater = myContext.getLayoutInflater();
		ReproduciendoTTS=false;
		// With a null parent, the layout_ attributes on the XML root are not resolved against the
		// list.
		View rowView = inflater.inflate(R.layout.mpositem, null);

		final TextView textAction1 = (TextView) rowView
				.findViewById(R.id.textAction1);
		final TextView textAction2 = (TextView) rowView
				.findViewById(R.id.textAction2);
		final TextView textAction3 = (TextView) rowView
				.findViewById(R.id.textAction3);
		final TextView textAction4 = (TextView) rowView
				.findViewById(R.id.textAction4);

		// The font is read from assets on every getView call and then applied to all four labels.
		Typeface tf = Typeface.createFromAsset(myContext.getAssets(),
				"fonts/tahoma.ttf");

		final ImageButton img_action1 = (ImageButton) rowView
				.findViewById(R.id.img_action01);
		final ImageButton img_action2 = (ImageButton) rowView
				.findViewById(R.id.img_action02);
		final ImageButton img_action3 = (ImageButton) rowView
				.findViewById(R.id.img_action03);
		final ImageButton img_action4 = (ImageButton) rowView
				.findViewById(R.id.img_action04);

		// Each PostData carries four labels, four normal images and four pressed images, one of
		// each per button.
		String text1Post = datas[position].TextCat1;
		String text2Post = datas[position].TextCat2;
		String text3Post = datas[position].TextCat3;
		String text4Post = datas[position].TextCat4;

		textAction1.setText(text1Post);
		textAction2.setText(text2Post);
		textAction3.setText(text3Post);
		textAction4.setText(text4Post);

		textAction1.setTypeface(tf);

		// toString joins language and country with an underscore, such as en_US, and that
		// underscore form is what the comparisons below match.
		String localeLang = Locale.getDefault().toString();

		localeLang.replace("_", "-");

		// Text size (sp) chosen by the device locale
		int pixelsSize = 12;

		// Matches are exact and case-sensitive. A locale with no entry, such as de_AT, or one with
		// a script or variant suffix keeps the default of 12. For example, a ja_JP device gets 7
		// sp and an en_US device gets 12.
		if (localeLang.equals("af_AF"))
			pixelsSize = 8;
		else if (localeLang.equals("ar_AR"))
			pixelsSize = 12;
		else if (localeLang.equals("az_AZ"))
			pixelsSize = 12;
		else if (localeLang.equals("be_BE"))
			pixelsSize = 8;
		else if (localeLang.equals("bg_BG"))
			pixelsSize = 10;
		else if (localeLang.equals("bn_BN"))
			pixelsSize = 10;
		else if (localeLang.equals("bs_BS"))
			pixelsSize = 10;
		else if (localeLang.equals("bs_BA"))
			pixelsSize = 9;
		else if (localeLang.equals("ca_CA"))
			pixelsSize = 12;
		else if (localeLang.equals("ceb_CEB"))
			pixelsSize = 8;
		else if (localeLang.equals("cs_CS"))
			pixelsSize = 9;
		else if (localeLang.equals("cs_CZ"))
			pixelsSize = 10;
		else if (localeLang.equals("cy_CY"))
			pixelsSize = 9;
		else if (localeLang.equals("da_DA"))
			pixelsSize = 8;
		else if (localeLang.equals("da_DK"))
			pixelsSize = 9;
		else if (localeLang.equals("et_EE"))
			pixelsSize = 9;
		else if (localeLang.equals("gl_ES"))
			pixelsSize = 10;
		else if (localeLang.equals("eu_ES"))
			pixelsSize = 9;
		else if (localeLang.equals("de_DE"))
			pixelsSize = 11;
		else if (localeLang.equals("el_GR"))
			pixelsSize = 10;
		else if (localeLang.equals("el_EL"))
			pixelsSize = 8;
		else if (localeLang.equals("en_CA"))
			pixelsSize = 12;
		else if (localeLang.equals("en_GB"))
			pixelsSize = 12;
		else if (localeLang.equals("en_IN"))
			pixelsSize = 12;
		else if (localeLang.equals("en_US"))
			pixelsSize = 12;
		else if (localeLang.equals("eo_EO"))
			pixelsSize = 9;
		else if (localeLang.equals("es_ES"))
			pixelsSize = 12;
		else if (localeLang.equals("es_MX"))
			pixelsSize = 12;
		else if (localeLang.equals("et_ET"))
			pixelsSize = 9;
		else if (localeLang.equals("eu_EU"))
			pixelsSize = 8;
		else if (localeLang.equals("fa_FA"))
			pixelsSize = 9;
		else if (localeLang.equals("fi_FI"))
			pixelsSize = 9;
		else if (localeLang.equals("fi_PH"))
			pixelsSize = 8;
		else if (localeLang.equals("fr_FR"))
			pixelsSize = 11;
		else if (localeLang.equals("ga_GA"))
			pixelsSize = 11;
		else if (localeLang.equals("gl_GL"))
			pixelsSize = 11;
		else if (localeLang.equals("gu_GU"))
			pixelsSize = 11;
		else if (localeLang.equals("ha_HA"))
			pixelsSize = 12;
		else if (localeLang.equals("hi_HI"))
			pixelsSize = 11;
		else if (localeLang.equals("hmn_HMN"))
			pixelsSize = 8;
		else if (localeLang.equals("hr_HR"))
			pixelsSize = 9;
		else if (localeLang.equals("ht_HT"))
			pixelsSize = 9;
		else if (localeLang.equals("hi_IN"))
			pixelsSize = 8;
		else if (localeLang.equals("hu_HU"))
			pixelsSize = 10;
		else if (localeLang.equals("hy_HY"))
			pixelsSize = 11;
		else if (localeLang.equals("id_ID"))
			pixelsSize = 11;
		else if (localeLang.equals("ig_IG"))
			pixelsSize = 8;
		else if (localeLang.equals("is_IS"))
			pixelsSize = 9;
		else if (localeLang.equals("it_IT"))
			pixelsSize = 9;
		else if (localeLang.equals("iw_IW"))
			pixelsSize = 12;
		else if (localeLang.equals("ja_JA"))
			pixelsSize = 10;
		else if (localeLang.equals("ja_JP"))
			pixelsSize = 7;
		else if (localeLang.equals("jw_JW"))
			pixelsSize = 9;
		else if (localeLang.equals("ka_KA"))
			pixelsSize = 9;
		else if (localeLang.equals("kk_KK"))
			pixelsSize = 9;
		else if (localeLang.equals("km_KM"))
			pixelsSize = 8;
		else if (localeLang.equals("kn_KN"))
			pixelsSize = 8;
		else if (localeLang.equals("ko_KO"))
			pixelsSize = 9;
		else if (localeLang.equals("ko_KR"))
			pixelsSize = 9;
		else if (localeLang.equals("la_LA"))
			pixelsSize = 8;
		else if (localeLang.equals("lo_LO"))
			pixelsSize = 8;
		else if (localeLang.equals("lt_LT"))
			pixelsSize = 12;
		else if (localeLang.equals("lv_LV"))
			pixelsSize = 10;
		else if (localeLang.equals("mg_MG"))
			pixelsSize = 9;
		else if (localeLang.equals("mi_MI"))
			pixelsSize = 12;
		else if (localeLang.equals("mk_MK"))
			pixelsSize = 12;
		else if (localeLang.equals("ml_ML"))
			pixelsSize = 8;
		else if (localeLang.equals("mn_MN"))
			pixelsSize = 9;
		else if (localeLang.equals("mr_MR"))
			pixelsSize = 9;
		else if (localeLang.equals("ms_MS"))
			pixelsSize = 9;
		else if (localeLang.equals("mt_MT"))
			pixelsSize = 12;
		else if (localeLang.equals("my_MY"))
			pixelsSize = 8;
		else if (localeLang.equals("ne_NE"))
			pixelsSize = 9;
		else if (localeLang.equals("nl_NL"))
			pixelsSize = 9;
		else if (localeLang.equals("no_NO"))
			pixelsSize = 12;
		else if (localeLang.equals("ny_NY"))
			pixelsSize = 10;
		else if (localeLang.equals("pa_PA"))
			pixelsSize = 11;
		else if (localeLang.equals("pl_PL"))
			pixelsSize = 10;
		else if (localeLang.equals("pt_PT"))
			pixelsSize = 10;
		else if (localeLang.equals("pt_BR"))
			pixelsSize = 10;
		else if (localeLang.equals("ro_RO"))
			pixelsSize = 11;
		else if (localeLang.equals("ru_RU"))
			pixelsSize = 8;
		else if (localeLang.equals("si_SI"))
			pixelsSize = 8;
		else if (localeLang.equals("sk_SK"))
			pixelsSize = 11;
		else if (localeLang.equals("sl_SL"))
			pixelsSize = 12;
		else if (localeLang.equals("sl_SI"))
			pixelsSize = 9;
		else if (localeLang.equals("so_SO"))
			pixelsSize = 9;
		else if (localeLang.equals("sq_SQ"))
			pixelsSize = 11;
		else if (localeLang.equals("sq_AL"))
			pixelsSize = 9;
		else if (localeLang.equals("sr_SR"))
			pixelsSize = 12;
		else if (localeLang.equals("st_ST"))
			pixelsSize = 8;
		else if (localeLang.equals("su_SU"))
			pixelsSize = 11;
		else if (localeLang.equals("sv_SV"))
			pixelsSize = 10;
		else if (localeLang.equals("sw_SW"))
			pixelsSize = 9;
		else if (localeLang.equals("ta_TA"))
			pixelsSize = 8;
		else if (localeLang.equals("te_TE"))
			pixelsSize = 8;
		else if (localeLang.equals("tg_TG"))
			pixelsSize = 8;
		else if (localeLang.equals("th_TH"))
			pixelsSize = 10;
		else if (localeLang.equals("tl_TL"))
			pixelsSize = 8;
		else if (localeLang.equals("tr_TR"))
			pixelsSize = 10;
		else if (localeLang.equals("uk_UK"))
			pixelsSize = 10;
		else if (localeLang.equals("ur_UR"))
			pixelsSize = 12;
		else if (localeLang.equals("uz_UZ"))
			pixelsSize = 10;
		else if (localeLang.equals("vi_VI"))
			pixelsSize = 9;
		else if (localeLang.equals("yi_YI"))
			pixelsSize = 12;
		else if (localeLang.equals("yo_YO"))
			pixelsSize = 12;
		else if (localeLang.equals("zh_CN"))
			pixelsSize = 12;
		else if (localeLang.equals("zh_TW"))
			pixelsSize = 12;
		else if (localeLang.equals("zu_ZU"))
			pixelsSize = 10;
		else if (localeLang.equals("tl_PH"))
			pixelsSize = 8;

		// COMPLEX_UNIT_SP scales the value with the user's font-size setting as well as with
		// screen density, and all four labels get the same size.
		textAction1.setTextSize(TypedValue.COMPLEX_UNIT_SP, pixelsSize);

		textAction2.setTypeface(tf);
		textAction2.setTextSize(TypedValue.COMPLEX_UNIT_SP, pixelsSize);

		textAction3.setTypeface(tf);
		textAction3.setTextSize(TypedValue.COMPLEX_UNIT_SP, pixelsSize);

		textAction4.setTypeface(tf);
		textAction4.setTextSize(TypedValue.COMPLEX_UNIT_SP, pixelsSize);

		// ImageCat1 to ImageCat4 are drawable resource ids. The listeners below swap each one with
		// its press variant and back.
		img_action1.setImageResource(datas[position].ImageCat1);
		img_action2.setImageResource(datas[position].ImageCat2);
		img_action3.setImageResource(datas[position].ImageCat3);
		img_action4.setImageResource(datas[position].ImageCat4);

		// Button 1 creates and starts its clip on press, then stops and releases it on release or
		// cancel.
		img_action1.setOnTouchListener(new OnTouchListener() {
			// One player per listener instance, so each button of each row view keeps its own. It
			// holds the clip from the latest press until that clip is released.
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Stays false for event types that none of the branches handle, such as
				// ACTION_MOVE. The view's own touch handling then runs for them.
				boolean resul = false;

				// The row position picks the clip. Positions 1 to 12 each map to one clip per
				// button. It is chosen only on press, so the release stops and frees that player.
				boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				if (play && position == 1) {
					player = MediaPlayer.create(myContext,
							R.raw._ladrido);
				}
				if (play && position == 2) {
					player = MediaPlayer.create(myContext, R.raw._gemido);
				}
				if (play && position == 3) {
					player = MediaPlayer.create(myContext,
							R.raw._suspiro);
				}
				if (play && position == 4) {
					player = MediaPlayer.create(myContext, R.raw._extranado);
				}
				if (play && position == 5) {
					player = MediaPlayer
							.create(myContext, R.raw._alegre);
				}
				if (play && position == 6) {
					player = MediaPlayer.create(myContext,
							R.raw._curioso);
				}
				if (play && position == 7) {
					player = MediaPlayer.create(myContext,
							R.raw._nervioso);
				}
				if (play && position == 8) {
					player = MediaPlayer
							.create(myContext, R.raw._celoso);
				}
				if (play && position == 9) {
					player = MediaPlayer
							.create(myContext, R.raw._hambre);
				}
				if (play && position == 10) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_enfado);
				}
				if (play && position == 11) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_furioso);
				}
				if (play && position == 12) {
					player = MediaPlayer
							.create(myContext, R.raw._ladrido2);
				}

				// Example: a press in row 5 creates the _alegre clip above, shows ImageCat1press,
				// starts playback and returns true, so the view's own handling is skipped.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					img_action1.setImageResource(datas[position].ImageCat1press);
					resul = true;
					// Exceptions are ignored. In a row outside 1 to 12 no clip is created, so the
					// button shows its pressed image but stays silent.
					try {
						ReproduciendoTTS=true;
						player.start();
						// Set after start. It releases the player once the clip ends by itself and
						// clears ReproduciendoTTS.
						player.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								ReproduciendoTTS=false;
							}
						});
					} catch (Exception e) {
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					img_action1.setImageResource(datas[position].ImageCat1);
					resul = true;
					// If the clip already ended, the completion callback has released the player,
					// so isPlaying throws IllegalStateException. The catch absorbs it, and the
					// image reset above still takes effect.
					try {
						if (player.isPlaying())
							player.stop();
						player.release();
					} catch (Exception e) {
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					img_action1.setImageResource(datas[position].ImageCat1);
					resul = true;
				}
				return resul;
			}
		});

		// Button 2 uses the same press-to-play, release-to-stop handling as button 1, with its own
		// set of twelve clips.
		img_action2.setOnTouchListener(new OnTouchListener() {
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean resul = false;

				// Clip creation is tied to ACTION_DOWN, so each new press replaces the player
				// field with a fresh clip for the same row.
				boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				if (play && position == 1) {
					player = MediaPlayer
							.create(myContext, R.raw._chillido);
				}
				if (play && position == 2) {
					player = MediaPlayer.create(myContext, R.raw._grunido);
				}
				if (play && position == 3) {
					player = MediaPlayer.create(myContext,
							R.raw._pitido);
				}
				if (play && position == 4) {
					player = MediaPlayer.create(myContext, R.raw._con_frio);
				}
				if (play && position == 5) {
					player = MediaPlayer
							.create(myContext, R.raw._jugar);
				}
				if (play && position == 6) {
					player = MediaPlayer.create(myContext,
							R.raw._espantado);
				}
				if (play && position == 7) {
					player = MediaPlayer.create(myContext,
							R.raw._deprimido);
				}
				if (play && position == 8) {
					player = MediaPlayer.create(myContext,
							R.raw._asustado);
				}
				if (play && position == 9) {
					player = MediaPlayer.create(myContext, R.raw._furioso);
				}
				if (play && position == 10) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_alegre);
				}
				if (play && position == 11) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_nervioso);
				}
				if (play && position == 12) {
					player = MediaPlayer.create(myContext, R.raw.ladrido3);
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The pressed image is set before playback is attempted, so the visual
					// feedback appears even when starting the clip fails.
					img_action2.setImageResource(datas[position].ImageCat2press);
					resul = true;
					try {
						ReproduciendoTTS=true;
						player.start();
						player.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								ReproduciendoTTS=false;
							}
						});
					} catch (Exception e) {
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					img_action2.setImageResource(datas[position].ImageCat2);
					resul = true;
					try {
						if (player.isPlaying())
							player.stop();
						player.release();
					} catch (Exception e) {
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					resul = true;
					img_action2.setImageResource(datas[position].ImageCat2);
				}
				return resul;
			}
		});

		// Button 3 differs from the others. A press only shows the pressed image, while the clip
		// is created and started on release and then left to play to its end.
		img_action3.setOnTouchListener(new OnTouchListener() {
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean resul = false;

				// Because the clip is created on ACTION_UP, each release makes a new player. Any
				// earlier one that is still playing is released only by its own completion
				// callback.
				boolean play = event.getAction() == MotionEvent.ACTION_UP;
				if (play && position == 1) {
					player = MediaPlayer
							.create(myContext, R.raw._aullido);
				}
				if (play && position == 2) {
					player = MediaPlayer.create(myContext, R.raw._buffido);
				}
				if (play && position == 3) {
					player = MediaPlayer.create(myContext,
							R.raw._sediento);
				}
				if (play && position == 4) {
					player = MediaPlayer.create(myContext, R.raw._dolido);
				}
				if (play && position == 5) {
					player = MediaPlayer.create(myContext,
							R.raw._cazar);
				}
				if (play && position == 6) {
					player = MediaPlayer.create(myContext,
							R.raw._molesto);
				}
				if (play && position == 7) {
					player = MediaPlayer.create(myContext,
							R.raw._triste);
				}
				if (play && position == 8) {
					player = MediaPlayer.create(myContext,
							R.raw._enfadado);
				}
				if (play && position == 9) {
					player = MediaPlayer.create(myContext,
							R.raw._malito);
				}
				if (play && position == 10) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_molest);
				}
				if (play && position == 11) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_hambre);
				}
				if (play && position == 12) {
					player = MediaPlayer.create(myContext, R.raw.ladrido4);
				}

				// Returning true here keeps the view's own touch handling from running, even
				// though nothing plays yet.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					img_action3.setImageResource(datas[position].ImageCat3press);
					resul = true;

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// This button plays its sound on release
					img_action3.setImageResource(datas[position].ImageCat3);
					try {
						ReproduciendoTTS=true;
						player.start();
						player.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								ReproduciendoTTS=false;
							}
						});
					} catch (Exception e) {
					}
					resul = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					// This branch is reached only for ACTION_CANCEL, because the branch above
					// takes ACTION_UP. It stops and releases the clip from an earlier release if
					// that clip is still held.
					img_action3.setImageResource(datas[position].ImageCat3);
					resul = true;
					try {
						if (player.isPlaying())
							player.stop();
						player.release();
					} catch (Exception e) {
						// On failure, such as a player that was already released, the normal image
						// is set again and the event still counts as handled.
						img_action3
								.setImageResource(datas[position].ImageCat3);
					}
				}
				return resul;
			}
		});

		// Button 4 plays on press like buttons 1 and 2. It also handles ACTION_SCROLL by stopping
		// playback without releasing the player.
		img_action4.setOnTouchListener(new OnTouchListener() {
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean resul = false;

				boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				if (play && position == 1) {
					player = MediaPlayer.create(myContext, R.raw._ganido);
				}
				if (play && position == 2) {
					player = MediaPlayer.create(myContext,
							R.raw._jadeo);
				}
				if (play && position == 3) {
					player = MediaPlayer.create(myContext, R.raw._soplo);
				}
				if (play && position == 4) {
					player = MediaPlayer.create(myContext,
							R.raw._relajado);
				}
				if (play && position == 5) {
					player = MediaPlayer
							.create(myContext, R.raw._correr);
				}
				if (play && position == 6) {
					player = MediaPlayer.create(myContext,
							R.raw._aburrido);
				}
				if (play && position == 7) {
					player = MediaPlayer.create(myContext,
							R.raw._alarmado);
				}
				if (play && position == 8) {
					player = MediaPlayer.create(myContext,
							R.raw._miedoso);
				}
				if (play && position == 9) {
					player = MediaPlayer.create(myContext, R.raw._dormido);
				}
				if (play && position == 10) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_celoso);
				}
				if (play && position == 11) {
					player = MediaPlayer.create(myContext,
							R.raw._mas_susto);
				}
				if (play && position == 12) {
					player = MediaPlayer.create(myContext, R.raw.ladrido5);
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_SCROLL) {
					// Example: a press in row 9 creates the _dormido clip, shows ImageCat4press
					// and starts it.
					img_action4.setImageResource(datas[position].ImageCat4press);
					resul = true;
					try {
						ReproduciendoTTS=true;
						player.start();
						player.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								ReproduciendoTTS=false;
							}
						});
					} catch (Exception e) {
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					img_action4.setImageResource(datas[position].ImageCat4);
					// The event counts as handled only if stopping did not fail
					try {
						if (player.isPlaying())
							player.stop();
						// A release after the clip ended on its own throws here, so resul stays
						// false and the ImageButton's own touch handling then receives that
						// ACTION_UP.
						player.release();
						resul = true;
					} catch (Exception e) {
					}
				} else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
					// A scroll restores the normal image and stops the clip but keeps the player,
					// so a later ACTION_UP or ACTION_CANCEL can still release it.
					img_action4.setImageResource(datas[position].ImageCat4);
					try {
						if (player.isPlaying())
							player.stop();
						resul = true;
					} catch (Exception e) {
					}
				}
				return resul;
			}
		});

		// Rows 0 and 13 are ad slots. The inflated row is discarded and an AdView is returned
		// instead, a new one while the last is still shown in the other ad row.
		if (position == 0 || position == 13) {
			// Inicia el ADS
			if (adView == null || adView.getParent() != null) {

				// Create the adView
				adView = new AdView(myContext, AdSize.SMART_BANNER,
						"ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

				// Initiate a generic request to load it with an ad
				AdRequest adRequest = new AdRequest();

				// The set is empty, so the request carries no targeting keywords.
				Set<String> keywordsSet = new HashSet<String>();

				adRequest.addKeywords(keywordsSet);

				// Loading starts as soon as the view is built. The same AdView, with whatever it
				// has loaded, then serves any later ad row while it is detached.
				adView.loadAd(adRequest);
			}
			// TERMINA EL ADS
			rowView = adView;
		}

		// Rows 1 to 12 get sounding buttons. Any other non-ad row still gets its labels and
		// images, but its buttons stay silent.
		return rowView;
	}

}
