/*
 * Binds each PostDataLand entry to a landscape row of eight captioned image buttons, or to an ad
 * banner at positions 0 and 7. getView inflates a fresh row on each call and picks one text size
 * in sp from the default locale string. It then copies the eight captions and eight image ids of
 * datas[position] into the views and attaches a touch listener to each button. On positions 1 to 6
 * each listener creates a MediaPlayer for one raw clip per button and row, swaps the button to its
 * pressed image, and starts, stops and releases the player around the touch. The public
 * ReproduciendoTTS flag is shared by all rows: it is set before any start, cleared when a clip
 * finishes, and cleared again by every getView call.
 */
package com.ixsatro.ladydog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

/**
 * Rows are read from datas by list position, so every position the list asks for must be a valid
 * index into the constructor's array. Positions 1 to 6 are the only ones whose buttons get a clip.
 * Positions 0 and 7 are returned as banners.
 */
public class PostItemAdapterLand extends ArrayAdapter<PostDataLand>	
{
/**
 * The constructor's context, already cast to Activity. It supplies the layout inflater, the font
 * asset manager and the context every MediaPlayer is created with.
 */
private Activity myContext;
/**
 * The array given to the constructor, indexed directly with the list position. Each element
 * supplies eight captions, eight normal image ids and eight pressed image ids, read as TextCatN,
 * ImageCatN and ImageCatNpress.
 */
public PostDataLand[] datas;
/**
 * Playback flag shared by all rows and buttons. It turns true just before any start call and false
 * when a clip plays to its end. Stopping a clip on lift does not go through the completion
 * listener, so after a stop the flag stays true until another clip completes or getView builds a
 * row.
 */
public boolean ReproduciendoTTS;
/**
 * The last banner built for row 0 or 7. It is reused while no row shows it.
 */
private AdView adView;
private boolean visible;


	
	/**
	 * The context must be an Activity: it is cast here so getLayoutInflater can be called later,
	 * and any other Context type fails with ClassCastException at construction. The same array
	 * goes to ArrayAdapter, which reports the row count from it, and to datas, which getView
	 * indexes.
	 */
	public PostItemAdapterLand(Context context, int textViewResourceId, PostDataLand[] objects) {
		super(context, textViewResourceId, objects);
		// Stored once and used for every row, so the adapter must not outlive the activity it was
		// built with.
		this.myContext = (Activity)context;
		this.datas = objects;
	}
	
	
	
	/**
	 * Builds the row for position without reading convertView, so a recycled view, including a
	 * banner the list hands back, is never reused. Steps run in a fixed order: look up the sixteen
	 * views, choose the text size, bind captions and images, attach the eight listeners, and only
	 * at the end swap in the banner for positions 0 and 7. The final position parameter is
	 * captured by every listener, so each touch reads datas at the position the row was built for.
	 */
	public View getView(final int position, View convertView,  ViewGroup parent) {
		
	    
		// Taken from the activity so the inflated views use its theme.
		LayoutInflater inflater = myContext.getLayoutInflater();	   
		// Cleared on every row build, including while a clip started from another row is still
		// playing. The flag therefore tells only whether a clip was started since the last row was
		// built.
		ReproduciendoTTS = false;
		// Inflated with a null parent, so layout_ attributes on the root element of mpositemland
		// are not applied against the list.
		View rowView = inflater.inflate(R.layout.mpositemland, null);

		// Caption views numbered 1 to 8, each paired with the image button of the same number. The
		// ids must exist in mpositemland, or the setText calls below throw NullPointerException.
		TextView textAction1 = (TextView) rowView.findViewById(R.id.textAction1);
		TextView textAction2 = (TextView) rowView.findViewById(R.id.textAction2);
		TextView textAction3 = (TextView) rowView.findViewById(R.id.textAction3);
		TextView textAction4 = (TextView) rowView.findViewById(R.id.textAction4);
		TextView textAction5 = (TextView) rowView.findViewById(R.id.textAction5);
		TextView textAction6 = (TextView) rowView.findViewById(R.id.textAction6);
		TextView textAction7 = (TextView) rowView.findViewById(R.id.textAction7);
		TextView textAction8 = (TextView) rowView.findViewById(R.id.textAction8);
		
		// The tahoma font is loaded from the assets again on every getView call and applied only
		// to this row's eight captions.
		Typeface face = Typeface.createFromAsset(myContext.getAssets(), "fonts/tahoma.ttf"); 
		
		// Declared final because each anonymous touch listener captures its own button to swap
		// between the normal and the pressed image.
		final ImageButton img_action1 = (ImageButton) rowView.findViewById(R.id.img_action01);
		final ImageButton img_action2 = (ImageButton) rowView.findViewById(R.id.img_action02);
		final ImageButton img_action3 = (ImageButton) rowView.findViewById(R.id.img_action03);
		final ImageButton img_action4 = (ImageButton) rowView.findViewById(R.id.img_action04);
		final ImageButton img_action5 = (ImageButton) rowView.findViewById(R.id.img_action05);
		final ImageButton img_action6 = (ImageButton) rowView.findViewById(R.id.img_action06);
		final ImageButton img_action7 = (ImageButton) rowView.findViewById(R.id.img_action07);
		final ImageButton img_action8 = (ImageButton) rowView.findViewById(R.id.img_action08);

		// Set on every branch of the chain below, so it always has a value before the captions are
		// sized. The unit applied later is sp.
		int textsize;
		// Locale.toString joins language and country with an underscore, for example en_US. A
		// locale with no country gives only the language, such as en, and matches none of the keys
		// below.
		String ID = Locale.getDefault().toString();
		ID.replace("_","-");
		
		 // Keys are compared exactly, one at a time, and the first match decides. Each listed key
		 // gives a size from 7 to 12 sp, and a string matching none of them falls through to 12 at
		 // the end. Examples: de_DE gives 11, ru_RU gives 8, ja_JP gives 7, and fr_CA, which is
		 // not listed, gives 12.
		 if (ID.equals("af_AF")) {
			 textsize = 8;
		 }
		 else{
			 if (ID.equals("ar_AR")){
				 textsize = 12;
			 }
			 else{
				 if (ID.equals("az_AZ")) {
					 textsize = 12;
				 }
				 else{
					 if (ID.equals("be_BE")) {
						 textsize = 8;
					 }
					 else{
						 if (ID.equals("bg_BG")){
							 textsize = 10;
						 }
						 else{
							 if (ID.equals("bn_BN")) {
								 textsize = 10;
							 }
							 else{
								 if (ID.equals("bs_BS")) {
									 textsize = 10;
								 }
								 else{
									 if (ID.equals("bs_BA")){
										 textsize = 9;
									 }
									 else{
										 if (ID.equals("ca_CA")) {
											 textsize = 12;
										 }
										 else{
											 if (ID.equals("ceb_CEB")) {
												 textsize = 8;
											 }
											 else{
												 if (ID.equals("cs_CS")) {
													 textsize = 9;
												 }
												 else{
													 // Both cs_CS and cs_CZ are checked and sized
													 // differently, 9 and 10. The country part alone can
													 // change the result for the same language.
													 if (ID.equals("cs_CZ")) {
														 textsize = 10;
													 }
													 else{
														 if (ID.equals("cy_CY")) {
															 textsize = 9;
														 }
														 else{
															 if (ID.equals("da_DA")) {
																 textsize = 8;
															 }
															 else{
																 if (ID.equals("da_DK")) {
																	 textsize = 9;
																 }
																 else{
																	 if (ID.equals("et_EE")) {
																		 textsize = 9;
																	 }
																	 else{
																		 if (ID.equals("gl_ES")) {
																			 textsize = 10;
																		 }
																		 else{
																			 if (ID.equals("eu_ES")) {
																				 textsize = 9;
																			 }
																			 else{
																				 if (ID.equals("de_DE")) {
																					 textsize = 11;
																				 }
																				 else{
																					 if (ID.equals("el_GR")){
																						 textsize = 10;
																					 }
																					 else{
																						 if (ID.equals("el_EL")) {
																							 textsize = 8;
																						 }
																						 else{
																							 if (ID.equals("en_CA")) {
																								 textsize = 12;
																							 }
																							 else{
																								 if (ID.equals("en_GB")) {
																									 textsize = 12;
																								 }
																								 else{
																									 if (ID.equals("en_IN")) {
																										 textsize = 12;
																									 }
																									 else{
																										 // en_CA, en_GB, en_IN and en_US all give 12, the
																										 // same as the fallback. Any other English locale,
																										 // such as en_AU, reaches 12 through the final else.
																										 if (ID.equals("en_US")) {
																											 textsize = 12;
																										 }
																										 else{
																											 if (ID.equals("eo_EO")) {
																												 textsize = 9;
																											 }
																											 else{
																												 if (ID.equals("es_ES")) {
																													 textsize = 12;
																												 }
																												 else{
																													 if (ID.equals("es_MX")) {
																														 textsize = 12;
																													 }
																													 else{
																														 if (ID.equals("et_ET")) {
																															 textsize = 9;
																														 }
																														 else{
																															 if (ID.equals("eu_EU")) {
																																 textsize = 8;
																															 }
																															 else{
																																 if (ID.equals("fa_FA")) {
																																	 textsize = 9;
																																 }
																																 else{
																																	 if (ID.equals("fi_FI")) {
																																		 textsize = 9;
																																	 }
																																	 else{
																																		 if (ID.equals("fi_PH")) {
																																			 textsize = 8;
																																		 }
																																		 else{
																																			 if (ID.equals("fr_FR")) {
																																				 textsize = 11;
																																			 }
																																			 else{
																																				 if (ID.equals("ga_GA")) {
																																					 textsize = 11;
																																				 }
																																				 else{
																																					 if (ID.equals("gl_GL")) {
																																						 textsize = 11;
																																					 }
																																					 else{
																																						 if (ID.equals("gu_GU")) {
																																							 textsize = 11;
																																						 }
																																						 else{
																																							 if (ID.equals("ha_HA")) {
																																								 textsize = 12;
																																							 }
																																							 else{
																																								 if (ID.equals("hi_HI")) {
																																									 textsize = 11;
																																								 }
																																								 else{
																																									 if (ID.equals("hmn_HMN")) {
																																										 textsize = 8;
																																									 }
																																									 else{
																																										 if (ID.equals("hr_HR")) {
																																											 textsize = 9;
																																										 }
																																										 else{
																																											 if (ID.equals("ht_HT")) {
																																												 textsize = 9;
																																											 }
																																											 else{
																																												 // hi_IN gives 8 while hi_HI, tested just before it,
																																												 // gives 11. Exact matching makes the country decide.
																																												 if (ID.equals("hi_IN")) {
																																													 textsize = 8;
																																												 }
																																												 else{
																																													 if (ID.equals("hu_HU")) {
																																														 textsize = 10;
																																													 }
																																													 else{
																																														 if (ID.equals("hy_HY")) {
																																															 textsize = 11;
																																														 }
																																														 else{
																																															 if (ID.equals("id_ID")) {
																																																 textsize = 11;
																																															 }
																																															 else{
																																																 if (ID.equals("ig_IG")) {
																																																	 textsize = 8;
																																																 }
																																																 else{
																																																	 if (ID.equals("is_IS")) {
																																																		 textsize = 9;
																																																	 }
																																																	 else{
																																																		 if (ID.equals("it_IT")) {
																																																			 textsize = 9;
																																																		 }
																																																		 else{
																																																			 if (ID.equals("iw_IW")) {
																																																				 textsize = 12;
																																																			 }
																																																			 else{
																																																				 if (ID.equals("ja_JA")) {
																																																					 textsize = 10;
																																																				 }
																																																				 else{
																																																					 // ja_JP is the only key that gives 7, the smallest
																																																					 // size in the chain. ja_JA gives 10.
																																																					 if (ID.equals("ja_JP")) {
																																																						 textsize = 7;
																																																					 }
																																																					 else{
																																																						 if (ID.equals("jw_JW")) {
																																																							 textsize = 9;
																																																						 }
																																																						 else{
																																																							 if (ID.equals("ka_KA")) {
																																																								 textsize = 9;
																																																							 }
																																																							 else{
																																																								 if (ID.equals("kk_KK")) {
																																																									 textsize = 9;
																																																								 }
																																																								 else{
																																																									 if (ID.equals("km_KM")) {
																																																										 textsize = 8;
																																																									 }
																																																									 else{
																																																										 if (ID.equals("kn_KN")) {
																																																											 textsize = 8;
																																																										 }
																																																										 else{
																																																											 if (ID.equals("ko_KO")) {
																																																												 textsize = 9;
																																																											 }
																																																											 else{
																																																												 if (ID.equals("ko_KR")) {
																																																													 textsize = 9;
																																																												 }
																																																												 else{
																																																													 if (ID.equals("la_LA")) {
																																																														 textsize = 8;
																																																													 }
																																																													 else{
																																																														 if (ID.equals("lo_LO")) {
																																																															 textsize = 8;
																																																														 }
																																																														 else{
																																																															 if (ID.equals("lt_LT")) {
																																																																 textsize = 12;
																																																															 }
																																																															 else{
																																																																 if (ID.equals("lv_LV")) {
																																																																	 textsize = 10;
																																																																 }
																																																																 else{
																																																																	 if (ID.equals("mg_MG")) {
																																																																		 textsize = 9;
																																																																	 }
																																																																	 else{
																																																																		 if (ID.equals("mi_MI")) {
																																																																			 textsize = 12;
																																																																		 }
																																																																		 else{
																																																																			 if (ID.equals("mk_MK")) {
																																																																				 textsize = 12;
																																																																			 }
																																																																			 else{
																																																																				 if (ID.equals("ml_ML")) {
																																																																					 textsize = 8;
																																																																				 }
																																																																				 else{
																																																																					 if (ID.equals("mn_MN")) {
																																																																						 textsize = 9;
																																																																					 }
																																																																					 else{
																																																																						 if (ID.equals("mr_MR")) {
																																																																							 textsize = 9;
																																																																						 }
																																																																						 else{
																																																																							 if (ID.equals("ms_MS")) {
																																																																								 textsize = 9;
																																																																							 }
																																																																							 else{
																																																																								 if (ID.equals("mt_MT")) {
																																																																									 textsize = 12;
																																																																								 }
																																																																								 else{
																																																																									 if (ID.equals("my_MY")) {
																																																																										 textsize = 8;
																																																																									 }
																																																																									 else{
																																																																										 if (ID.equals("ne_NE")) {
																																																																											 textsize = 9;
																																																																										 }
																																																																										 else{
																																																																											 if (ID.equals("nl_NL")) {
																																																																												 textsize = 9;
																																																																											 }
																																																																											 else{
																																																																												 if (ID.equals("no_NO")) {
																																																																													 textsize = 12;
																																																																												 }
																																																																												 else{
																																																																													 if (ID.equals("ny_NY")) {
																																																																														 textsize = 10;
																																																																													 }
																																																																													 else{
																																																																														 if (ID.equals("pa_PA")) {
																																																																															 textsize = 11;
																																																																														 }
																																																																														 else{
																																																																															 if (ID.equals("pl_PL")) {
																																																																																 textsize = 10;
																																																																															 }
																																																																															 else{
																																																																																 if (ID.equals("pt_PT")) {
																																																																																	 textsize = 10;
																																																																																 }
																																																																																 else{
																																																																																	 if (ID.equals("pt_BR")) {
																																																																																		 textsize = 10;
																																																																																	 }
																																																																																	 else{
																																																																																		 if (ID.equals("ro_RO")) {
																																																																																			 textsize = 11;
																																																																																		 }
																																																																																		 else{
																																																																																			 if (ID.equals("ru_RU")) {
																																																																																				 textsize = 8;
																																																																																			 }
																																																																																			 else{
																																																																																				 if (ID.equals("si_SI")) {
																																																																																					 textsize = 8;
																																																																																				 }
																																																																																				 else{
																																																																																					 if (ID.equals("sk_SK")) {
																																																																																						 textsize = 11;
																																																																																					 }
																																																																																					 else{
																																																																																						 if (ID.equals("sl_SL")) {
																																																																																							 textsize = 12;
																																																																																						 }
																																																																																						 else{
																																																																																							 if (ID.equals("sl_SI")) {
																																																																																								 textsize = 9;
																																																																																							 }
																																																																																							 else{
																																																																																								 if (ID.equals("so_SO")) {
																																																																																									 textsize = 9;
																																																																																								 }
																																																																																								 else{
																																																																																									 if (ID.equals("sq_SQ")) {
																																																																																										 textsize = 11;
																																																																																									 }
																																																																																									 else{
																																																																																										 if (ID.equals("sq_AL")) {
																																																																																											 textsize = 9;
																																																																																										 }
																																																																																										 else{
																																																																																											 if (ID.equals("sr_SR")) {
																																																																																												 textsize = 12;
																																																																																											 }
																																																																																											 else{
																																																																																												 if (ID.equals("st_ST")) {
																																																																																													 textsize = 8;
																																																																																												 }
																																																																																												 else{
																																																																																													 if (ID.equals("su_SU")) {
																																																																																														 textsize = 11;
																																																																																													 }
																																																																																													 else{
																																																																																														 if (ID.equals("sv_SV")) {
																																																																																															 textsize = 10;
																																																																																														 }
																																																																																														 else{
																																																																																															 if (ID.equals("sw_SW")) {
																																																																																																 textsize = 9;
																																																																																															 }
																																																																																															 else{
																																																																																																 if (ID.equals("ta_TA")) {
																																																																																																	 textsize = 8;
																																																																																																 }
																																																																																																 else{
																																																																																																	 if (ID.equals("te_TE")) {
																																																																																																		 textsize = 8;
																																																																																																	 }
																																																																																																	 else{
																																																																																																		 if (ID.equals("tg_TG")) {
																																																																																																			 textsize = 8;
																																																																																																		 }
																																																																																																		 else{
																																																																																																			 if (ID.equals("th_TH")) {
																																																																																																				 textsize = 10;
																																																																																																			 }
																																																																																																			 else{
																																																																																																				 if (ID.equals("tl_TL")) {
																																																																																																					 textsize = 8;
																																																																																																				 }
																																																																																																				 else{
																																																																																																					 if (ID.equals("tr_TR")) {
																																																																																																						 textsize = 10;
																																																																																																					 }
																																																																																																					 else{
																																																																																																						 if (ID.equals("uk_UK")) {
																																																																																																							 textsize = 10;
																																																																																																						 }
																																																																																																						 else{
																																																																																																							 if (ID.equals("ur_UR")) {
																																																																																																								 textsize = 12;
																																																																																																							 }
																																																																																																							 else{
																																																																																																								 if (ID.equals("uz_UZ")) {
																																																																																																									 textsize = 10;
																																																																																																								 }
																																																																																																								 else{
																																																																																																									 if (ID.equals("vi_VI")) {
																																																																																																										 textsize = 9;
																																																																																																									 }
																																																																																																									 else{
																																																																																																										 if (ID.equals("yi_YI")) {
																																																																																																											 textsize = 12;
																																																																																																										 }
																																																																																																										 else{
																																																																																																											 if (ID.equals("yo_YO")) {
																																																																																																												 textsize = 12;
																																																																																																											 }
																																																																																																											 else{
																																																																																																												 if (ID.equals("zh_CN")) {
																																																																																																													 textsize = 12;
																																																																																																												 }
																																																																																																												 else{
																																																																																																													 if (ID.equals("zh_TW")) {
																																																																																																														 textsize = 12;
																																																																																																													 }
																																																																																																													 else{
																																																																																																														 if (ID.equals("zu_ZU")) {
																																																																																																															 textsize = 10;
																																																																																																														 }
																																																																																																														 else{
																																																																																																															 // tl_PH is the last key tested and gives 8. fi_PH,
																																																																																																															 // tested much earlier, also gives 8.
																																																																																																															 if (ID.equals("tl_PH")) {
																																																																																																																 textsize = 8;
																																																																																																															 }
																																																																																																															 else{
																																																																																																																 // Fallback for every string not listed above. This
																																																																																																																 // includes listed languages with an unlisted country
																																																																																																																 // and longer locale strings, for example one
																																																																																																																 // carrying a variant.
																																																																																																																 textsize = 12;
																																																																																																															 }
																																																																																																														 }
																																																																																																													 }
																																																																																																												 }
																																																																																																											 }
																																																																																																										 }
																																																																																																									 }
																																																																																																								 }
																																																																																																							 }
																																																																																																						 }
																																																																																																					 }
																																																																																																				 }
																																																																																																			 }
																																																																																																		 }
																																																																																																	 }
																																																																																																 }
																																																																																															 }
																																																																																														 }
																																																																																													 }
																																																																																												 }
																																																																																											 }
																																																																																										 }
																																																																																									 }
																																																																																								 }
																																																																																							 }
																																																																																						 }
																																																																																					 }
																																																																																				 }
																																																																																			 }
																																																																																		 }
																																																																																	 }
																																																																																 }
																																																																															 }
																																																																														 }
																																																																													 }
																																																																												 }
																																																																											 }
																																																																										 }
																																																																									 }
																																																																								 }
																																																																							 }
																																																																						 }
																																																																					 }
																																																																				 }
																																																																			 }
																																																																		 }
																																																																	 }
																																																																 }
																																																															 }
																																																														 }
																																																													 }
																																																												 }
																																																											 }
																																																										 }
																																																									 }
																																																								 }
																																																							 }
																																																						 }
																																																					 }
																																																				 }
																																																			 }
																																																		 }
																																																	 }
																																																 }
																																															 }
																																														 }
																																													 }
																																												 }
																																											 }
																																										 }
																																									 }
																																								 }
																																							 }
																																						 }
																																					 }
																																				 }
																																			 }
																																		 }
																																	 }
																																 }
																															 }
																														 }
																													 }
																												 }
																											 }
																										 }
																									 }
																								 }
																							 }
																						 }
																					 }
																				 }
																			 }
																		 }
																	 }
																 }
															 }
														 }
													 }
												 }
											 }
										 }
									 }
								 }
							 }
						 }
					 }
				 }
			 }
		 }

		
		// Captions come from TextCat1 to TextCat8 of this row's element. A null caption shows as
		// empty text in a TextView.
		textAction1.setText(datas[position].TextCat1);
		textAction2.setText(datas[position].TextCat2);
		textAction3.setText(datas[position].TextCat3);
		textAction4.setText(datas[position].TextCat4);
		textAction5.setText(datas[position].TextCat5);
		textAction6.setText(datas[position].TextCat6);
		textAction7.setText(datas[position].TextCat7);
		textAction8.setText(datas[position].TextCat8);

			
		// All eight captions get the same font and the one locale-based size. COMPLEX_UNIT_SP
		// makes the size follow the user's font scale setting, so 12 here is larger on a device
		// set to large text.
		textAction1.setTypeface(face);
		textAction1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction2.setTypeface(face);
		textAction2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction3.setTypeface(face);
		textAction3.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction4.setTypeface(face);
		textAction4.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction5.setTypeface(face);
		textAction5.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction6.setTypeface(face);
		textAction6.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction7.setTypeface(face);
		textAction7.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		textAction8.setTypeface(face);
		textAction8.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

		
		// These ids are the normal images. Each listener switches its button to the matching
		// ImageCatNpress on a press and back to these ids on release or cancel.
		img_action1.setImageResource(datas[position].ImageCat1);
		img_action2.setImageResource(datas[position].ImageCat2);
		img_action3.setImageResource(datas[position].ImageCat3);
		img_action4.setImageResource(datas[position].ImageCat4);
		img_action5.setImageResource(datas[position].ImageCat5);
		img_action6.setImageResource(datas[position].ImageCat6);
		img_action7.setImageResource(datas[position].ImageCat7);
		img_action8.setImageResource(datas[position].ImageCat8);


		// Button 1 plays while held: ACTION_DOWN creates and starts a player, and ACTION_UP or
		// ACTION_CANCEL stops and releases it. A new listener with its own player field is
		// attached on every row build, so players are not shared between rows or between buttons.
		img_action1.setOnTouchListener(new View.OnTouchListener() {

			// Holds the player created by the latest press. It is read again when the finger
			// lifts.
			MediaPlayer player;

			// Returns true for ACTION_DOWN, ACTION_UP and ACTION_CANCEL and false for any other
			// action, such as ACTION_MOVE. Returning true on ACTION_DOWN keeps the later events of
			// the gesture coming to this listener.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				 // Only a press on positions 1 to 6 assigns a player, one raw clip per row for this
				 // button. For any other position the field stays null. The playback calls below
				 // then throw into the empty catch, so a touch only swaps the image.
				 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				 // position never changes for this listener, so at most one of these six tests
				 // passes on a press. MediaPlayer.create returns an already prepared player, or
				 // null if creation fails, and a null player makes start throw into the catch
				 // below.
				 if(play && position==1){
				    player = MediaPlayer.create(myContext,  R.raw._ladrido);
					} 

					 if(play && position==2){
					    player = MediaPlayer.create(myContext,  R.raw._suspiro);
					} 

					 if(play && position==3){
					    player = MediaPlayer.create(myContext,  R.raw._alegre);
					} 

					 if(play && position==4){
					    player = MediaPlayer.create(myContext,  R.raw._nervioso);
					}

					 if(play && position==5){
					    player = MediaPlayer.create(myContext,  R.raw._hambre);
					} 

					 if(play && position==6){
					    player = MediaPlayer.create(myContext,  R.raw._mas_furioso);
					}

				boolean saltar;
				// On a press, the pressed image is shown first so the button reacts even when
				// playback fails.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					img_action1.setImageResource(datas[position].ImageCat1press);
					saltar=true;
					try
				    {
				    // The flag is set before start inside the try, so it turns true even when
				    // start then throws, for example on a row where no player was created.
				    ReproduciendoTTS=true;
				    player.start();
				    // Attached only after start succeeds. A clip that plays to its end releases
				    // its own player and clears the shared flag.
				    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	 
				   public void onCompletion(MediaPlayer mp) {
				   // mp is the same object as the player field, so after this release the field
				   // still points at a released player. If the finger is still down when a short
				   // clip ends, the isPlaying call on lift throws and the empty catch absorbs it.
				   // The result is still true, because saltar is set before that try.
				   mp.release();
				   ReproduciendoTTS=false;
				   }
				    });	
				        }
				    catch (Exception e)
				        {
				        }
					
				} else {
					// Release or cancel restores the normal image, stops a clip still running and
					// frees its player.
					// The result stays true whatever the stop does.
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						// The normal image is restored before the player calls, so the button
						// looks released even when those calls throw.
						img_action1.setImageResource(datas[position].ImageCat1);
						saltar=true;
						try
					    {
						// A clip still running is stopped early, and the player is then released
						// so it is not used again. Both calls throw into the catch when player is
						// null or already released.
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
								    }
						    catch (Exception e)
						        {
						        }
					} else {
						// Actions other than press, lift and cancel leave the image and the player
						// untouched and are reported as not handled.
						saltar=false;
					}
				}
			
				return saltar;  
			}
		    });
		
		// Button 2 follows the same hold-to-play sequence as button 1, with its own player field
		// and its own six clips.
		img_action2.setOnTouchListener(new View.OnTouchListener() {

			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				 // Positions 1 to 6 map in order from _chillido to _mas_nervioso. On any other
				 // position the field stays null and only the image changes on touch.
				 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				 if(play && position==1){
				    	player = MediaPlayer.create(myContext,  R.raw._chillido);
				    	} 

				    	 if(play && position==2){
				    	    player = MediaPlayer.create(myContext,  R.raw._pitido);
				    	} 

				    	 if(play && position==3){
				    	    player = MediaPlayer.create(myContext,  R.raw._jugar);
				    	} 

				    	 if(play && position==4){
				    	    player = MediaPlayer.create(myContext,  R.raw._deprimido);
				    	}

				    	 if(play && position==5){
				    	    player = MediaPlayer.create(myContext,  R.raw._furioso);
				    	} 

				    	 if(play && position==6){
				    	    player = MediaPlayer.create(myContext,  R.raw._mas_nervioso);
				    	}
				    	
				
				boolean saltar;
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					// The pressed image is set before the try, so it shows even when no clip can
					// start.
					img_action2.setImageResource(datas[position].ImageCat2press);
					saltar=true;
					try
				    {
						// As with button 1, the flag turns true before start and stays true if
						// start throws.
						ReproduciendoTTS=true;
					    player.start();
					    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });			    
					        }
					    catch (Exception e)
					        {
					        }
				} else {
					// Lift and cancel both restore the normal image and end the clip. saltar is
					// true before the try, so a failed stop or release does not change the result.
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action2.setImageResource(datas[position].ImageCat2);
						saltar=true;
						try
					    {
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
								    }
						    catch (Exception e)
						        {
						        }
					} else {
						// Any other action, such as ACTION_MOVE, returns false and changes
						// nothing.
						saltar=false;
					}
				}
				
				return saltar;  
			}
		    });
		
		// Button 3 reverses the order. ACTION_DOWN only shows the pressed image, while ACTION_UP
		// restores the normal image, creates the player and starts it, so the clip begins after
		// the finger lifts and keeps playing afterwards.
		img_action3.setOnTouchListener(new View.OnTouchListener() {

			// Holds the player made by the latest lift. A later cancel stops and releases whatever
			// it still refers to.
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				 // play is true on ACTION_UP here, so each lift on positions 1 to 6 creates a new
				 // player. A lift during a running clip replaces the field and starts a second
				 // clip, while the first plays on until its completion listener releases it.
				 boolean play = event.getAction() == MotionEvent.ACTION_UP;
				 if(play && position==1){
				    	player = MediaPlayer.create(myContext,  R.raw._aullido);
				    	} 

				    	 if(play && position==2){
				    	    player = MediaPlayer.create(myContext,  R.raw._sediento);
				    	} 

				    	 if(play && position==3){
				    	    player = MediaPlayer.create(myContext,  R.raw._cazar);
				    	} 

				    	 if(play && position==4){
				    	    player = MediaPlayer.create(myContext,  R.raw._triste);
				    	}

				    	 if(play && position==5){
				    	    player = MediaPlayer.create(myContext,  R.raw._malito);
				    	} 

				    	 if(play && position==6){
				    	    player = MediaPlayer.create(myContext,  R.raw._mas_hambre);
				    	}

				
				
				boolean saltar;
				// A press only swaps to the pressed image. It still returns true so the lift that
				// starts the clip is delivered to this listener.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					
					
					img_action3.setImageResource(datas[position].ImageCat3press);
					saltar=true;
					
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// this button plays its sound on release instead of on press
						img_action3.setImageResource(datas[position].ImageCat3);
						try
					    {
					    // The flag turns true before start, so a lift on a row with no player also
					    // leaves it true.
					    ReproduciendoTTS=true;
					    player.start();
					    // A clip that reaches its end releases its player and clears the flag. A
					    // player replaced by a newer lift still runs this callback for itself.
					    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });				    
					        }
					    catch (Exception e)
					        {
					        }
						// Set after the try, so every lift returns true whether or not the clip
						// started.
						saltar=true;
					} else {
					// ACTION_UP never reaches this test because the branch above takes it, so only
					// ACTION_CANCEL does. It resets the image, stops a clip that is still
					// playing and frees its player.
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action3.setImageResource(datas[position].ImageCat3);
						saltar=true;
						try
					    {
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
								    }
						    catch (Exception e)
						        {
							// When stop or release throws, the normal image is set again. The
							// result stays true because saltar was set before the try.
							img_action3.setImageResource(datas[position].ImageCat3);
						        }
					} else {
						// Remaining actions, such as ACTION_MOVE, are reported as not handled.
						saltar=false;
					}
				}
				}
				return saltar;  
			}
		    });
		
		// Button 4 plays while held like button 1, with two differences. A failed stop or release
		// on lift or cancel makes the touch return false, and an ACTION_SCROLL event stops the
		// clip without releasing the player.
		img_action4.setOnTouchListener(new View.OnTouchListener() {

			// Holds the player from the latest press. It is released on lift or cancel, but not on
			// scroll.
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

					 // Positions 1 to 6 map in order from _ganido to _mas_susto. Other positions
					 // leave the field as it was, null on a fresh listener.
					 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
					 if(play && position==1){
					    	player = MediaPlayer.create(myContext,  R.raw._ganido);
					    	} 

					    	 if(play && position==2){
					    	    player = MediaPlayer.create(myContext,  R.raw._soplo);
					    	} 

					    	 if(play && position==3){
					    	    player = MediaPlayer.create(myContext,  R.raw._correr);
					    	} 

					    	 if(play && position==4){
					    	    player = MediaPlayer.create(myContext,  R.raw._alarmado);
					    	}

					    	 if(play && position==5){
					    	    player = MediaPlayer.create(myContext,  R.raw._dormido);
					    	} 

					    	 if(play && position==6){
					    	    player = MediaPlayer.create(myContext,  R.raw._mas_susto);
					    	}
					
				
				boolean saltar;
				// ACTION_DOWN and ACTION_SCROLL are different constants, so the second test always
				// holds when the first does. This branch is therefore taken on every ACTION_DOWN.
				if(event.getAction() == MotionEvent.ACTION_DOWN &&
				        event.getAction() != MotionEvent.ACTION_SCROLL){
					img_action4.setImageResource(datas[position].ImageCat4press);
					saltar=true;
					try
				    {
						// Set before start. If start throws, the flag stays true and the press
						// still returns true.
						ReproduciendoTTS=true;
					    player.start();
					    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });		    
					        }
					    catch (Exception e)
					        {
					        }
					
				} else {
					// Lift and cancel restore the normal image first, then stop a running clip and
					// release the player.
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action4.setImageResource(datas[position].ImageCat4);
						try
					    {
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
						// Reached only if stop and release did not throw. With no player, or with
						// one already released by its completion listener because the clip ended
						// before the lift, isPlaying throws and the lift returns false instead.
						saltar=true;
								    }
						    catch (Exception e)
						        {
							saltar=false;
						        }
					} else {
						 // ACTION_SCROLL resets the image and stops a running clip, but does not
						 // release the player. It returns true unless a player call throws.
						 if (event.getAction() == MotionEvent.ACTION_SCROLL){
						 img_action4.setImageResource(datas[position].ImageCat4);
							try
						    {
							if (player.isPlaying()) 
						                  player.stop();
							saltar=true;
									    }
							    catch (Exception e)
							        {
								saltar=false;
							        }
						 }else{
						// Any other action, such as ACTION_MOVE, returns false without touching
						// the image or the player.
						saltar=false;
					}
				}
			}
				return saltar;  
			}
		    });
		
		// Button 5 repeats button 4's rules with its own player field and clips: play while held,
		// false on a failed release, and stop without release on scroll.
		img_action5.setOnTouchListener(new View.OnTouchListener() {

			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

					 // Positions 1 to 6 map in order from _gemido to _ladrido2. Only a press
					 // creates a player.
					 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
					 if(play && position==1){
					    	player = MediaPlayer.create(myContext,  R.raw._gemido);
					    	} 

					    	 if(play && position==2){
					    	    player = MediaPlayer.create(myContext,  R.raw._extranado);
					    	} 

					    	 if(play && position==3){
					    	    player = MediaPlayer.create(myContext,  R.raw._curioso);
					    	} 

					    	 if(play && position==4){
					    	    player = MediaPlayer.create(myContext,  R.raw._celoso);
					    	}


					    	 if(play && position==5){
					    	    player = MediaPlayer.create(myContext,  R.raw._mas_enfado);
					    	} 

					    	 if(play && position==6){
					    	    player = MediaPlayer.create(myContext,  R.raw._ladrido2);
					    	}

			
				boolean saltar;
				// Taken on every ACTION_DOWN, since the scroll test cannot fail when the action is
				// ACTION_DOWN.
				if(event.getAction() == MotionEvent.ACTION_DOWN &&
				        event.getAction() != MotionEvent.ACTION_SCROLL){
					img_action5.setImageResource(datas[position].ImageCat5press);
					saltar=true;
					try
				    {
						// The flag turns true before start and is cleared by the completion
						// listener only if the clip plays to its end.
						ReproduciendoTTS=true;
					    player.start();
					    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });			    
					        }
					    catch (Exception e)
					        {
					        }
				} else {
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action5.setImageResource(datas[position].ImageCat5);
						// stop runs only when the clip is still playing. release runs in every
						// case, so the player field points at a released player after any
						// successful lift.
						try
					    {
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
						// A lift returns true only when stop and release both succeed. A short
						// clip that ended before the lift was already released by its completion
						// listener, so isPlaying throws and the result is false.
						saltar=true;
								    }
						    catch (Exception e)
						        {
							saltar=false;
						        }
					} else {
						 // On scroll, the clip stops but the player is kept unreleased. The next
						 // press replaces the field with a new player.
						 if (event.getAction() == MotionEvent.ACTION_SCROLL){
						 img_action5.setImageResource(datas[position].ImageCat5);
						 try
						    {
							 if (player.isPlaying()) 
						                  player.stop();
							 saltar=true;
								    }
						 catch (Exception e)
						        {
							 saltar=false;
						        }
						 }else{
						// Other actions, such as ACTION_MOVE, return false.
						saltar=false;
					}
				}
			}
				return saltar;  
			}
		    });
		
		// Button 6 applies the same play-while-held rules as buttons 4 and 5 to its own clips.
		img_action6.setOnTouchListener(new View.OnTouchListener() {

			// Only the name differs from the other listeners' fields. It belongs to this listener
			// alone and is not read by any other button.
			MediaPlayer player2;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				 // Positions 1 to 6 map in order from _grunido to ladrido3. On any other position
				 // player2 stays null, and every player call throws into a catch.
				 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
				 if(play && position==1){
				    	player2 = MediaPlayer.create(myContext,  R.raw._grunido);
				    	} 

				    	 if(play && position==2){
				    	    player2 = MediaPlayer.create(myContext,  R.raw._con_frio);
				    	} 

				    	 if(play && position==3){
				    	    player2 = MediaPlayer.create(myContext,  R.raw._espantado);
				    	} 

				    	 if(play && position==4){
				    	    player2 = MediaPlayer.create(myContext,  R.raw._asustado);
				    	}


				    	 if(play && position==5){
				    	    player2 = MediaPlayer.create(myContext,  R.raw._mas_alegre);
				    	} 

				    	 if(play && position==6){
				    	    player2 = MediaPlayer.create(myContext,  R.raw.ladrido3);
				    	}
				
				
				boolean saltar;
				// Taken on every ACTION_DOWN. The image changes before playback is tried.
				if(event.getAction() == MotionEvent.ACTION_DOWN &&
				        event.getAction() != MotionEvent.ACTION_SCROLL){
					img_action6.setImageResource(datas[position].ImageCat6press);
					saltar=true;
					try
				    {
						// Shared flag set before start. A clip from this button that plays out
						// clears it for all rows.
						ReproduciendoTTS=true;
					    player2.start();
					    player2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });			    
					        }
					    catch (Exception e)
					        {
					        }
				} else {
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action6.setImageResource(datas[position].ImageCat6);
						// Stop, then release. Both calls throw into the catch when player2 is null
						// or was released by the completion listener.
						try
					    {
						if (player2.isPlaying()) 
					                  player2.stop();
						player2.release();
						// Set only after a successful release. The catch below turns the same lift
						// into a false result.
						saltar=true;
								    }
						    catch (Exception e)
						        {
							saltar=false;
						        }
					} else {
						 // Scroll stops a running clip without release. It returns true unless the
						 // calls throw.
						 if (event.getAction() == MotionEvent.ACTION_SCROLL){
						 img_action6.setImageResource(datas[position].ImageCat6);
						 try
						    {
							 if (player2.isPlaying()) 
						                  player2.stop();
							 saltar=true;
								    }
						 catch (Exception e)
						        {
							 saltar=false;
						        }
						 }else{
						// Any other action returns false.
						saltar=false;
					}
				}
			}
				return saltar;  
			}
		    });
		
		
		// Button 7 applies the same play-while-held rules as buttons 4 to 6, with its own player3
		// field and clips.
		img_action7.setOnTouchListener(new View.OnTouchListener() {

			// Only the name differs. This field is used only by button 7's listener on this row.
			MediaPlayer player3;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

					 // Positions 1 to 6 map in order from _buffido to ladrido4. Any other position
					 // leaves player3 unassigned, so start on a press throws and is absorbed by
					 // the catch.
					 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
					 if(play && position==1){
					    	player3 = MediaPlayer.create(myContext,  R.raw._buffido);
					    	} 

					    	 if(play && position==2){
					    	    player3 = MediaPlayer.create(myContext,  R.raw._dolido);
					    	} 

					    	 if(play && position==3){
					    	    player3 = MediaPlayer.create(myContext,  R.raw._molesto);
					    	} 

					    	 if(play && position==4){
					    	    player3 = MediaPlayer.create(myContext,  R.raw._enfadado);
					    	}


					    	 if(play && position==5){
					    	    player3 = MediaPlayer.create(myContext,  R.raw._mas_molest);
					    	} 

					    	 if(play && position==6){
					    	    player3 = MediaPlayer.create(myContext,  R.raw.ladrido4);
					    	}



			
				boolean saltar;
				// Taken on every ACTION_DOWN. The pressed image is set before the player is used.
				if(event.getAction() == MotionEvent.ACTION_DOWN &&
				        event.getAction() != MotionEvent.ACTION_SCROLL){
					img_action7.setImageResource(datas[position].ImageCat7press);
					saltar=true;
					try
				    {
						// The flag turns true even when the start below throws.
						ReproduciendoTTS=true;
					    player3.start();
					    player3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });			    
					        }
					    catch (Exception e)
					        {
					        }
					
				} else {
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action7.setImageResource(datas[position].ImageCat7);
						
						// The normal image is already restored when these calls run, so a failure
						// only changes the returned result.
						try
					    {
						if (player3.isPlaying()) 
					                  player3.stop();
						player3.release();
						// Reached only after both stop and release succeed. Otherwise the catch
						// returns false for the lift or cancel.
						saltar=true;
								    }
						    catch (Exception e)
						        {
							saltar=false;
						        }
						
					} else {
						 // On scroll the clip is stopped but not released. The result is true
						 // unless the calls throw.
						 if (event.getAction() == MotionEvent.ACTION_SCROLL){
						 img_action7.setImageResource(datas[position].ImageCat7);
						 
						 try
						    {
							 if (player3.isPlaying()) 
						                  player3.stop();
							 saltar=true;
								    }
						 catch (Exception e)
						        {
							 saltar=false;
						        }
						
						 }else{
						// Actions other than press, lift, cancel and scroll return false.
						saltar=false;
					}
				}
			}
				return saltar;  
			}
		    });
		
		// Button 8 completes the set with the same rules as buttons 4 to 7: play while held, false
		// on a failed release, and stop without release on scroll.
		img_action8.setOnTouchListener(new View.OnTouchListener() {

			// Holds the player from the latest press on this button and row.
			MediaPlayer player;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

					 // Positions 1 to 6 map in order from _jadeo to ladrido5. No other position
					 // gets a clip.
					 boolean play = event.getAction() == MotionEvent.ACTION_DOWN;
					 if(play && position==1){
					    	player = MediaPlayer.create(myContext,  R.raw._jadeo);
					    	} 

					    	 if(play && position==2){
					    	    player = MediaPlayer.create(myContext,  R.raw._relajado);
					    	} 

					    	 if(play && position==3){
					    	    player = MediaPlayer.create(myContext,  R.raw._aburrido);
					    	} 

					    	 if(play && position==4){
					    	    player = MediaPlayer.create(myContext,  R.raw._miedoso);
					    	}

					    	 if(play && position==5){
					    	    player = MediaPlayer.create(myContext,  R.raw._mas_celoso);
					    	} 

					    	 if(play && position==6){
					    	    player = MediaPlayer.create(myContext,  R.raw.ladrido5);
					    	}
				
				boolean saltar;
				// Taken on every ACTION_DOWN. The button shows ImageCat8press whether or not
				// playback then starts.
				if(event.getAction() == MotionEvent.ACTION_DOWN &&
				        event.getAction() != MotionEvent.ACTION_SCROLL){
					img_action8.setImageResource(datas[position].ImageCat8press);
					saltar=true;
					try
				    {
						// As on the other buttons, the flag is set before start and stays true if
						// start throws.
						ReproduciendoTTS=true;
					    player.start();
					    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		 
					   public void onCompletion(MediaPlayer mp) {
					   mp.release();
					   ReproduciendoTTS=false;
					   }
					    });			    
					        }
					    catch (Exception e)
					        {
					        }
				} else {
					if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL)) {
						img_action8.setImageResource(datas[position].ImageCat8);
						// Stops a running clip and always releases the player, unless isPlaying
						// throws first.
						try
					    {
						if (player.isPlaying()) 
					                  player.stop();
						player.release();
						// true only when both player calls succeed. Otherwise the catch sets
						// false, for example when no player exists on this row.
						saltar=true;
								    }
						    catch (Exception e)
						        {
							saltar=false;
						        }
					} else {
						 // Scroll resets the image and stops the clip without releasing the
						 // player.
						 if (event.getAction() == MotionEvent.ACTION_SCROLL){
						 img_action8.setImageResource(datas[position].ImageCat8);
						 try
						    {
							 if (player.isPlaying()) 
						                  player.stop();
							 saltar=true;
								    }
						 catch (Exception e)
						        {
							 saltar=false;
						        }
						 }else{
						// Any other action returns false.
						saltar=false;
					}
				}
			}
				return saltar;  
			}
		    });
		
		// Rows 0 and 7 show a banner instead of buttons. The row inflated and bound above is
		// replaced by an ad view before returning. Everything above still runs for these
		// positions, so datas[0] and datas[7] must hold valid texts and image ids, or the lookups
		// throw before this point.
		if (position==0||position==7){

				// Create an ad.
				if (adView==null||adView.getParent()!=null){
				// A new ad view is created and asked to load when there is none yet or the last
				// one is still shown in the other ad row, so the two rows never share one view.
				adView = new AdView(myContext, AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/0000000000");
				// Create an ad request.
				AdRequest adRequest = new AdRequest();
				// The keyword set is empty, so the request adds no keywords.
				Set<String> keywordsSet = new HashSet<String>();	
				// Called with the empty set, so the request carries no keywords of its own.
				adRequest.addKeywords(keywordsSet);
				// Start loading the ad in the background.
				adView.loadAd(adRequest);
				}
				// The banner becomes the result, and the row and listeners built above for this
				// position are dropped. Because getView never reads convertView, a banner the list
				// recycles back into this method is not reused as a row.
				rowView=adView;
			}



			// For every position other than 0 and 7, the inflated row with its captions, images
			// and listeners is returned.
			return rowView;
	}	
}
