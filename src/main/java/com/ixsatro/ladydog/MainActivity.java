/*
 * Shows one screen that steps through a list of races and plays a chain of sounds after each
 * recognized phrase. onCreate reads race names, descriptions and images from resources. It builds
 * action rows of 4 entries in portrait or 8 in landscape and wires the buttons. The left and right
 * buttons move raceIndex and redraw the race with a rounded, glowing picture and slide-in
 * animations. The centre button restarts the speech recognizer. onResults then passes the top
 * phrase to playSeq, which chains MediaPlayer clips through completion callbacks using the shared
 * fields soundIndex, playedCount and totalSound.
 */
package com.ixsatro.ladydog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements RecognitionListener, OnClickListener {

	public static final long NOTIFY_INTERVAL = 2000L;
	private ImageButton btnCenter;
	/**
	 * Sound resource IDs from sounds_translate, read by position in playSeq; kept open for the
	 * activity's whole life.
	 */
	private TypedArray SoundsAction;
	private Context context;
	public PostData listData[];
	public PostDataLand listDataLand[];
	/**
	 * Race shown at launch; the buttons keep it between 0 and 49, and it indexes the name,
	 * description and image arrays together.
	 */
	public int raceIndex = 5;
	private ArrayList<String> Sounds = new ArrayList<String>();
	/**
	 * Number of clips playSeq plays for the current phrase, one per space-separated word.
	 */
	private int totalSound;
	/**
	 * Resource index of the clip playSeq plays next; starts at the phrase length and goes back to
	 * 0 when a chain ends.
	 */
	private int soundIndex;
	/**
	 * 1 means landscape rows in listDataLand, 2 means portrait rows in listData; only the matching
	 * array is filled.
	 */
	int orientation;
	SpeechRecognizer mSpeechRecognizer;
	private String resultSpeech;
	/**
	 * Clips finished so far in the current chain, compared with totalSound to decide when to stop.
	 */
	private int playedCount;
	int lengthPhrase;
	/**
	 * Player for the clip now sounding; each one is released in its completion callback or when a
	 * new phrase arrives.
	 */
	private MediaPlayer player;
	private int[] soundIDs;
	private Timer mTimer;
	private Handler mHandler = new Handler();
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView; setFeatureInt below then puts the window_title layout in
		// the title bar.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.window_title);
		
		TextView tv= (TextView) findViewById(R.id.textView1);
		// One Tahoma typeface from assets, shared by the heading and the description text.
		final Typeface face= Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		TextView mTitle = (TextView) findViewById(R.id.title_left_text);
        mTitle.setText(R.string.translate_title);		
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
		this.btnCenter = (ImageButton) findViewById(R.id.btnCenter);
		ImageButton btnRight = (ImageButton) findViewById(R.id.btnRight);
		TextView textDescription = (TextView) findViewById(R.id.textDescription);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		btnCenter.setOnClickListener(this);
		        
		tv.setTypeface(face);
		textDescription.setTypeface(face);
		
		
		final ImageView imageRace = (ImageView) findViewById(R.id.imageView3);

		// Not recycled, because both button touch listeners decode race pictures from it long
		// after onCreate returns.
		final  TypedArray imageRaces =  getResources().obtainTypedArray(R.array.race_image);
		
		final Resources res = getResources();
		
		tv.setText(R.string.race);
				
		String[] txtRaces = res.getStringArray(R.array.race_name);
		
		
		final String[] txtDescriptions = res.getStringArray(R.array.race_description);
		
		
		
		// Obtained once here and read by index every time playSeq starts a clip.
		SoundsAction = getResources().obtainTypedArray(R.array.sounds_translate);
		
		
			// Defaults to portrait, so a square or undefined orientation gets the 4-column rows.
			this.orientation = 2;
	        switch(getResources().getConfiguration().orientation)
	        {
	        		case Configuration.ORIENTATION_PORTRAIT:
	        			this.orientation = 2;
	        			break;
	        		case Configuration.ORIENTATION_LANDSCAPE:
	        			this.orientation = 1;
	        			break;
	        }
		
				
		// Landscape rows take 8 consecutive entries each. With 24 texts, sizeData is 3, and i
		// steps 0, 8 and 16. The text, image and pressed-image arrays are read at the same
		// indices, so they must list entries in the same order.
		if (orientation == 1)
		{
			TypedArray imgs = getResources().obtainTypedArray(R.array.image_action_land);
	        TypedArray imgspress = getResources().obtainTypedArray(R.array.image_press_land);
	        
	        String[] textAction = res.getStringArray(R.array.text_action_land);
	        
	        int sizearray= textAction.length;
	        int sizeData = sizearray / 8;
	        	        
	        listDataLand = new PostDataLand[sizeData];
            
            int position = 0;
            for (int i = 0; i < sizearray; i = i + 8)
            {
                               PostDataLand data = new PostDataLand();
                               data.TextCat1 = textAction[i];                               
                               data.TextCat2 = textAction[i + 1];
                               data.TextCat3 = textAction[i + 2];
                               data.TextCat4 = textAction[i + 3];
                               data.TextCat5 = textAction[i + 4];
                               data.TextCat6 = textAction[i + 5];
                               data.TextCat7 = textAction[i + 6];
                               data.TextCat8 = textAction[i + 7];
                                                            
                               // getResourceId returns the default -1 where an entry is not a
                               // resource reference.
                               data.ImageCat1 = imgs.getResourceId(i, -1);
                               data.ImageCat2 = imgs.getResourceId(i + 1, -1);
                               data.ImageCat3 = imgs.getResourceId(i + 2, -1);
                               data.ImageCat4 = imgs.getResourceId(i + 3, -1);
                               data.ImageCat5 = imgs.getResourceId(i + 4, -1);
                               data.ImageCat6 = imgs.getResourceId(i + 5, -1);
                               data.ImageCat7 = imgs.getResourceId(i + 6, -1);
                               data.ImageCat8 = imgs.getResourceId(i + 7, -1);
                               							
                               data.ImageCat1press = imgspress.getResourceId(i, -1);
                               data.ImageCat2press = imgspress.getResourceId(i + 1, -1);
                               data.ImageCat3press = imgspress.getResourceId(i + 2, -1);
                               data.ImageCat4press = imgspress.getResourceId(i + 3, -1);
                               data.ImageCat5press = imgspress.getResourceId(i + 4, -1);
                               data.ImageCat6press = imgspress.getResourceId(i + 5, -1);
                               data.ImageCat7press = imgspress.getResourceId(i + 6, -1);
                               data.ImageCat8press = imgspress.getResourceId(i + 7, -1);
                               
                               
                               
                               data.Position = String.valueOf(position);
                               listDataLand[position]= data;
                               position++;                               
            }	        
            // These arrays are recycled once read; only the row objects built from them are kept.
            imgs.recycle();
            imgspress.recycle();
		}
		// Portrait rows take 4 consecutive entries each. With 12 texts, there are 3 rows starting
		// at indices 0, 4 and 8.
		if (orientation == 2)
		{
			TypedArray imgs = getResources().obtainTypedArray(R.array.image_action);
	        TypedArray imgspress = getResources().obtainTypedArray(R.array.image_press);
	        
	        String[] textAction = res.getStringArray(R.array.text_action);
	        
	        int sizearray= textAction.length;
	        int sizeData = sizearray / 4;
	        listData = new PostData[sizeData];
            
            
            int position = 0;
            for (int i = 0; i < sizearray; i = i + 4)
            {
                               PostData data = new PostData();
                               data.TextCat1 = textAction[i];
                               data.TextCat2 = textAction[i + 1];
                               data.TextCat3 = textAction[i + 2];
                               data.TextCat4 = textAction[i + 3];                               
                                                            
                               data.ImageCat1 = imgs.getResourceId(i, -1);
                               data.ImageCat2 = imgs.getResourceId(i + 1, -1);
                               data.ImageCat3 = imgs.getResourceId(i + 2, -1);
                               data.ImageCat4 = imgs.getResourceId(i + 3, -1);
                               							
                               data.ImageCat1press = imgspress.getResourceId(i, -1);
                               data.ImageCat2press = imgspress.getResourceId(i + 1, -1);
                               data.ImageCat3press = imgspress.getResourceId(i + 2, -1);
                               data.ImageCat4press = imgspress.getResourceId(i + 3, -1);
                               
                               data.Position = String.valueOf(position);
                               listData[position]= data;
                               position++;                               
            }		
            imgs.recycle();
            imgspress.recycle();
		}
		
		
		
		// The listener is attached only in startSpeech, which replaces this recognizer with a
		// fresh one each time.
		mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);		
		
		
		final TextView txtRace = (TextView) findViewById(R.id.textRace);
		final TextView txtDescription = (TextView) findViewById(R.id.textDescription);
		
		// For the left button to reach index 49, race_name, race_description and race_image each
		// need at least 50 entries.
		txtRace.setText(txtRaces[raceIndex]);
		txtDescription.setText(txtDescriptions[raceIndex]);
		// AnimationSet(false) lets each child keep its own interpolator. The text fades in over 1
		// s while it slides in from 100 px to the right over 1.5 s. Before layout, getLeft() is 0,
		// so the slide ends where the view already sits.
		AnimationSet sets1 = new AnimationSet(false);  
		AlphaAnimation animation1 = new AlphaAnimation(0.0f,1.0f);
		animation1.setDuration(1000);
		TranslateAnimation translateAnimation1 = new TranslateAnimation(100,txtDescription.getLeft(),0,0);
		translateAnimation1.setDuration(1500);
		sets1.addAnimation(animation1);  
		sets1.addAnimation(translateAnimation1); 
		txtDescription.startAnimation(sets1);
				
		// The race picture is decoded, given 20 px rounded corners and then a near-white glow. The
		// result is 10 px wider and taller than the decoded bitmap.
		Bitmap bitmap=BitmapFactory.decodeResource(this.getResources(),imageRaces.getResourceId(raceIndex, -1));		
        Bitmap bitmap2 = getRoundedCornerBitmap(bitmap,20);
        Bitmap roundedBitmap=setBackgroundGlow(bitmap2,255,255,240);
        imageRace.setImageBitmap(roundedBitmap);        
        
        AnimationSet sets5 = new AnimationSet(false);  
		AlphaAnimation animation5 = new AlphaAnimation(0.0f,1.0f);
		animation5.setDuration(1000);
		TranslateAnimation translateAnimation5 = new TranslateAnimation(100,imageRace.getLeft(),0,0);
		translateAnimation5.setDuration(1000);
		sets5.addAnimation(animation5);  
		sets5.addAnimation(translateAnimation5);
		imageRace.startAnimation(sets5);
       
		ListView listView=(ListView) findViewById(R.id.listView1);
		if (orientation == 2)
		{		
			// The adapter gets the portrait rows with the mpositem layout; items are not
			// focusable, so row clicks are not taken by child views.
			PostItemAdapter itemAdapter = new PostItemAdapter(this,R.layout.mpositem,listData);
			listView.setItemsCanFocus(false);
			listView.setAdapter(itemAdapter);		
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent,View view,int position,long id)
				{
										
				}				
			});			
		}
		if (orientation == 1)
		{
			// The landscape branch does the same with the 8-column rows and the mpositemland
			// layout.
			PostItemAdapterLand itemAdapter = new PostItemAdapterLand(this,R.layout.mpositemland,listDataLand);
		    listView.setItemsCanFocus(false);
			listView.setAdapter(itemAdapter);		
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent,View view,int position,long id)
				{
					
										
				}
			});
		}
		
		
		
		// On ACTION_DOWN this advances to the next race with the pressed image; ACTION_UP restores
		// the normal image. Returning true for both means the touch is consumed, so the click
		// listener set on btnLeft never fires.
		btnLeft.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v,MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{					
					// At index 49 a press only returns true; nothing is redrawn. From 5, one press
					// gives 6.
					if (raceIndex < 49)
					{
						raceIndex ++;
						btnLeft.setImageResource(R.drawable.image_button_leftpress);
						final ImageView imageRace = (ImageView) findViewById(R.id.imageView3);
						final TextView txtRace = (TextView) findViewById(R.id.textRace);
						final TextView txtDescription = (TextView) findViewById(R.id.textDescription);
						txtRace.setText(txtRaces[raceIndex]);
						txtDescription.setText(txtDescriptions[raceIndex]);
						
			    		AnimationSet sets1 = new AnimationSet(false);  
						AlphaAnimation animation1 = new AlphaAnimation(0.0f,1.0f);
						animation1.setDuration(1000);
						TranslateAnimation translateAnimation1 = new TranslateAnimation(100,txtDescription.getLeft(),0,0);
						translateAnimation1.setDuration(1500);
						sets1.addAnimation(animation1);  
						sets1.addAnimation(translateAnimation1); 
						txtDescription.startAnimation(sets1);
						
						
						Bitmap bitmap=BitmapFactory.decodeResource(getResources(),imageRaces.getResourceId(raceIndex, -1));		
				        Bitmap bitmap2 = getRoundedCornerBitmap(bitmap,20);
				        Bitmap roundedBitmap=setBackgroundGlow(bitmap2,255,255,240);
				        imageRace.setImageBitmap(roundedBitmap);				        
				        
				        AnimationSet sets5 = new AnimationSet(false);  
						AlphaAnimation animation5 = new AlphaAnimation(0.0f,1.0f);
						animation5.setDuration(1000);
						TranslateAnimation translateAnimation5 = new TranslateAnimation(100,imageRace.getLeft(),0,0);
						translateAnimation5.setDuration(1000);
						sets5.addAnimation(animation5);  
						sets5.addAnimation(translateAnimation5);
						imageRace.startAnimation(sets5);
					}					
					return true;
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{					
					btnLeft.setImageResource(R.drawable.image_button_left);					
					return true;
				}
				return false;
			}
		});
		
		
		
		// Moves to the previous race. Unlike the left button, it redraws and re-animates even at
		// index 0, where raceIndex stays 0. The slides start 100 px to the left instead of the
		// right.
		btnRight.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{	
					btnRight.setImageResource(R.drawable.image_button_rightpress);
					if (raceIndex > 0) 
					{						
					 raceIndex --;}					
					
						final TextView txtRace = (TextView) findViewById(R.id.textRace);
						final TextView txtDescription = (TextView) findViewById(R.id.textDescription);
						txtRace.setText(txtRaces[raceIndex]);
						txtDescription.setText(txtDescriptions[raceIndex]);
						AnimationSet sets1 = new AnimationSet(false);  
						AlphaAnimation animation1 = new AlphaAnimation(0.0f,1.0f);
						animation1.setDuration(1000);
						TranslateAnimation translateAnimation1 = new TranslateAnimation(-100,txtDescription.getLeft(),0,0);
						translateAnimation1.setDuration(1500);
						sets1.addAnimation(animation1);  
						sets1.addAnimation(translateAnimation1); 
						txtDescription.startAnimation(sets1);
						btnRight.setImageResource(R.drawable.image_button_rightpress);
						final ImageView imageRace = (ImageView) findViewById(R.id.imageView3);
						Bitmap bitmap=BitmapFactory.decodeResource(getResources(),imageRaces.getResourceId(raceIndex, -1));		
				        Bitmap bitmap2 = getRoundedCornerBitmap(bitmap,20);
				        Bitmap roundedBitmap=setBackgroundGlow(bitmap2,255,255,240);
				        
				        imageRace.setImageBitmap(roundedBitmap);				        
				        AnimationSet sets5 = new AnimationSet(false);  
						AlphaAnimation animation5 = new AlphaAnimation(0.0f,1.0f);
						animation5.setDuration(1000);
						TranslateAnimation translateAnimation5 = new TranslateAnimation(-100,imageRace.getLeft(),0,0);
						translateAnimation5.setDuration(1000);
						sets5.addAnimation(animation5);  
						sets5.addAnimation(translateAnimation5);
						imageRace.startAnimation(sets5);					
						return true;
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{					
					btnRight.setImageResource(R.drawable.image_button_right);
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * The subject is fixed and the text comes from the sharecontent resource. The chooser is
	 * titled with the action_settings string.
	 */
	public void Compartir(String titulo,String mensaje)
	{
	  Intent intentCompartir=new Intent(android.content.Intent.ACTION_SEND); 
	  intentCompartir.setType("text/plain");
	  intentCompartir.putExtra(android.content.Intent.EXTRA_SUBJECT, "TranslateCat");
	  intentCompartir.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.sharecontent));
	  startActivity(Intent.createChooser(intentCompartir, getResources().getString(R.string.action_settings)));    
    	
	}
	
	/**
	 * The whole bitmap is cleared to transparent, and an opaque rounded rectangle is drawn. The
	 * source is then drawn with SRC_IN, which keeps source pixels only where the rectangle is
	 * opaque. The grey colour matters only for its full alpha. Corners outside the 20 px radius
	 * end up transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
	{
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);	    
	    Canvas canvas = new Canvas(output);
	    Paint paint = new Paint();
	    Rect rect = new Rect(0, 0, bitmap.getWidth(),bitmap.getHeight());
	    RectF rectF = new RectF(rect);
	    float roundPx = pixels; 

	    paint.setAntiAlias(true);
	    canvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(0xff424242);
	    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);	    
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);
	    return output;
	}
	
	  /**
	   * Returns a copy 10 px wider and taller with the image centred at (5,5) over a blurred copy
	   * of its alpha in glowColor. A 200x150 input gives 210x160. The blur radius is far larger
	   * than the 5 px margin, so most of the halo is clipped by the canvas edge.
	   */
	  private Bitmap setBackgroundGlow(Bitmap src, int r, int g, int b)
	    {
	      int glowColor = Color.rgb(r, g, b);
	      int margin=10;
	      int halfMargin=5;
	      // Extract the alpha from the source and use "glowColor" to fill it in
	      Bitmap alpha = src.extractAlpha();
	      int glowRadius=100;

	      Bitmap bmp = Bitmap.createBitmap(src.getWidth()+margin, src.getHeight()+margin, Config.ARGB_8888);
	      Canvas canvas = new Canvas(bmp);
	      Paint paint = new Paint();
	      paint.setColor(glowColor);

	      paint.setMaskFilter(new BlurMaskFilter(glowRadius, Blur.NORMAL));
	      // The blurred alpha goes first so that the source drawn next covers it, leaving only the
	      // halo around the edges.
	      canvas.drawBitmap(alpha, halfMargin, halfMargin, paint);
	      canvas.drawBitmap(src, halfMargin, halfMargin, null);

	      return bmp;
	    }
	
	
	public void startSpeech()
	{
		
		
		// The default locale string "en_US" becomes "en-US", the hyphenated form passed as the
		// recognition language.
		final String localeLang = Locale.getDefault().toString();
		final String speech_lang= localeLang.replace("_","-");
		
			
		// Any session in progress is stopped and the old recognizer destroyed. A new one then gets
		// this activity as its listener, so every press starts a new recognition.
		mSpeechRecognizer.stopListening();
        mSpeechRecognizer.destroy();
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        mSpeechRecognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speech_lang);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
        mSpeechRecognizer.startListening(intent);
				
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the recognizer's service connection together with the activity.
		mSpeechRecognizer.destroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection        
        switch (item.getItemId()) {            
            case R.id.action_settings:
            	// The share action from the options menu uses the same chooser as the popup menu.
            	this.Compartir("",getResources().getString(R.string.sharecontent));            	
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	@SuppressLint("NewApi")
	public void showPopup(View v) {
		// On API levels below Honeycomb nothing happens, since PopupMenu does not exist there.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		    PopupMenu popup = new PopupMenu(this, v);
		    MenuInflater inflater = popup.getMenuInflater();
		    inflater.inflate(R.menu.option_menu, popup.getMenu());
		    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

			    @SuppressLint("NewApi")
				@Override
			    public boolean onMenuItemClick(MenuItem item) {
			    
			    	 switch (item.getItemId()) {            
			         case R.id.action_settings:
			         	Compartir("",getResources().getString(R.string.sharecontent));            	
			             return true;
			         case R.id.action_rate:
			         	rateApp();
			             return true;
			         default:
				    	 // Returning false leaves other items unhandled by this listener.
				    	 return false;			    	 
			            
			     }
			    }
			});


		    popup.show();
		}
	}
	
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		
			case R.id.btnCenter:
				
				// Shows the recording image while listening. onEndOfSpeech or onError puts back
				// the idle image.
				this.btnCenter.setImageResource(R.drawable.image_button_center_rec);				
				this.startSpeech();			
				
				
				break;
		}
		
	}
	
	class TimeDisplayTimerTask extends TimerTask {
	    public void run() {
	        
	        mHandler.post(new Runnable() {
	            public void run() {
	               
	            }
	        });
	        
	    }

	}
	
	/**
	 * Opens the store app for this package first. If no activity handles the market: URI,
	 * startActivity throws ActivityNotFoundException, and the web store page is opened instead.
	 */
	public void rateApp()
	{
	    try
	    {
	        Intent rateIntent = rateIntentForUrl("market://details");
	        startActivity(rateIntent);
	    }
	    catch (ActivityNotFoundException e)
	    {
	        Intent rateIntent = rateIntentForUrl("http://play.google.com/store/apps/details");
	        startActivity(rateIntent);
	
	    }
	}
	
	private Intent rateIntentForUrl(String url)
	{
	    // Builds the URL followed by "?id=" and this app's package name.
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
	    // NO_HISTORY keeps the store page out of the back stack once the user leaves it; on
	    // Lollipop and later it opens as a separate document, and older levels get the deprecated
	    // task-reset flag instead.
	    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	    {
	        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;

	    }
	    else
	    {
	        //noinspection deprecation
	        flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;

	    }
	    intent.addFlags(flags);
	    return intent;
	}

	@Override
	public void onBeginningOfSpeech() {
		
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
		
	}

	@Override
	public void onEndOfSpeech() {
		// Speech has ended, so the centre button goes back to its idle image while results are
		// processed.
		this.btnCenter.setImageResource(R.drawable.image_button_center);				
	}

	@Override
	public void onError(int error) {
		// Puts back the idle centre button image, then shows a toast for the listed error codes.
		// Any other code shows no toast.
		this.btnCenter.setImageResource(R.drawable.image_button_center);
		switch (error) {
        case SpeechRecognizer.ERROR_AUDIO:
            Toast.makeText(this, "Error audio", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_CLIENT:
            Toast.makeText(this, "Error client", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
            Toast.makeText(this, "Error insufficient permissions", Toast.LENGTH_SHORT).show();
            break;

        case SpeechRecognizer.ERROR_NETWORK:
            Toast.makeText(this, "Error network", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            Toast.makeText(this, "Error network timeout", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_NO_MATCH:
            Toast.makeText(this, "Error no match", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        	Toast.makeText(this, "Error recognizer busy", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_SERVER:
            Toast.makeText(this, "Error server", Toast.LENGTH_LONG).show();
            break;

        case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
        	Toast.makeText(this, "Error speech timeout", Toast.LENGTH_LONG).show();
            break;
        }
		
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
		
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
		
	}
	
	@Override
	public void onReadyForSpeech(Bundle params) {
		
	}

	@Override
	public void onResults(Bundle results) {
		// The recognizer lists candidates best first, so only the first is shown and used.
		ArrayList<String> recData = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);        	                 
        this.resultSpeech = recData.get(0);
        TextView rSpeech = (TextView) findViewById(R.id.rSpeech);
        rSpeech.setText(this.resultSpeech);
        lengthPhrase = this.resultSpeech.length();

        // One sound per word, starting at the index given by the phrase length
        String[] palabras = this.resultSpeech.split(" ");
        this.totalSound = palabras.length;
        // A chain still playing from an earlier phrase is ended by freeing its player.
        if (player != null)
            player.release();
        // For "good dog", the length is 8 and there are 2 words, so clips at indices 8 and 9 of
        // sounds_translate play in turn.
        this.soundIndex = lengthPhrase;
        playedCount = 0;
        playSeq(this.soundIndex);
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		
	}
	
	/**
	 * Plays clip i and, when it finishes, releases it and plays the next index until totalSound
	 * clips have played. Any exception while creating or starting a player is caught and ignored,
	 * which ends the chain there.
	 */
	private void playSeq(int i) {
        try{
            player = MediaPlayer.create(this, SoundsAction.getResourceId( i,-1));
            player.start();
            player.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    soundIndex++;
                    playedCount ++;
                    // After the last clip, soundIndex is reset to 0 and no further playSeq call is
                    // made.
                    if(playedCount >= totalSound ) {
                        soundIndex = 0;
                    } else {
                        playSeq(soundIndex);
                    }
                }
            });          
        }catch(Exception e){          
        }
    }
	
	
}
