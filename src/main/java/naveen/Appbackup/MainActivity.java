/*
 * Home screen with a banner ad, an interstitial and buttons leading to the app's other screens.
 * onCreate starts four FetchLink tasks and four image tasks, each inside its own try block so one
 * failure cannot stop the rest, then wires the buttons. The back key opens a custom exit dialog
 * whose four image slots show bitmap1 to bitmap4 when set, and exitRequested and backupRequested
 * decide in backup() whether the interstitial is shown or only loaded. Store links try the market
 * scheme first and fall back to the web address.
 */
package naveen.Appbackup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends Activity {
	
	
	ProgressDialog firstProgressDialog;
	ProgressDialog secondProgressDialog;
	ProgressDialog thirdProgressDialog;
	ProgressDialog fourthProgressDialog;
	
	/**
	 * defaultBitmap overrides a slot in the exit dialog when that slot's package is this app;
	 * bitmap1 to bitmap4 fill slots one to four and while null leave the layout's image in place.
	 */
	Bitmap defaultBitmap;
	Bitmap bitmap4;
	Bitmap bitmap3 ;
	Bitmap  bitmap2;
	Bitmap  bitmap1; 
	
	
	
		
		/**
		 * If startActivity throws for the market scheme, for example ActivityNotFoundException
		 * when no app handles it, the same id opens as a store web page; a failure there
		 * propagates to the caller.
		 */
		final void openMarketPage(String packageId)
	    {
	        try
	        {
	            String urlString = "market://details?id=" + packageId;
	            Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(urlString));
	            startActivity(intent);
	        }
	        catch(Exception e1)
	        {
	            
	            String urlString = "https://play.google.com/store/apps/details?id=" + packageId;
	            Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(urlString));
	            startActivity(intent);
	        }
	    }
		
		
		
		InterstitialAd interstitialAd = null;
	/**
	 * Set to 11 by the back key and never reset in this class; backup() shows the interstitial
	 * only while it is 0.
	 */
	int exitRequested = 0;
	/**
	 * At 1 the next backup() call shows the ad and clears it to 0; any other value only requests a
	 * load.
	 */
	int backupRequested = 0;
	/**
	 * firstPackage to fourthPackage are compared with getPackageName() in onKeyDown to decide
	 * whether that slot shows defaultBitmap.
	 */
	String firstPackage = "h";
	String secondPackage = "h";
	String thirdPackage = "h";
	String fourthPackage = "h";
	String fifthPackage = "h";
	String sixthPackage = "h";
	String themePackage ="com.example.mycomputerthemefilemanager";
	 /**
	  * oneImageUrl, tenImageUrl, threeImageUrl and fourImageUrl are the URLs handed to the image
	  * tasks in onCreate.
	  */
	 String oneImageUrl ="http://promo.example/one.jpg";
	 String twoImageUrl ="http://promo.example/two.jpg";
	 String threeImageUrl ="http://promo.example/three.jpg";
	 String fourImageUrl = "http://promo.example/four.jpg";
	 String tenImageUrl = "http://promo.example/ten.jpg";
	 String bannerImageUrl = "http://promo.example/bannerpc.jpg";
	 
	
	
	
	public void backup(View view){
	    	// Splash is launched before any ad check, so an ad failure cannot block it.
	    	Intent backup = new Intent(this, Splash.class);
    	
	    	  startActivity(backup);
	    	  // The try covers both branches, and any exception is dropped silently.
	    	  try{
	    	// Shows only when a backup was flagged and no exit was requested; the flag is cleared
	    	// even when showing is skipped.
	    	if(backupRequested==1){
	    	if(exitRequested==0){
			    interstitialAd.show();
			    
			}

	    	backupRequested=0;
	    	}else {
	    		// A load is requested only if none is ready, so an already loaded ad is kept for
	    		// the next flagged call.
	    		if(!interstitialAd.isLoaded()){
	    			interstitialAd.loadAd(new AdRequest.Builder().build());
	    		}
	    	}
	    	  }catch(Exception e){}
		
	    }
	
	AdView bannerAd;
	
	
		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature precedes setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mactivity_main);
		
		
		
		bannerAd = new AdView(this);
		  bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	       
	    bannerAd.setAdSize(AdSize.BANNER);
	    bannerAd.setAdListener(new AdEventListener(this));
	    
	    LinearLayout root = (LinearLayout )findViewById (R.id.rootViewGroup);
	    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams (
		        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		    
	    root.addView (bannerAd, relParams);
	    bannerAd.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// The load is started before the listener is attached.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new InterstitialAdListener(this, this));
		
		
		
		try{
       	// Each task gets a one-element array holding a single space; the try keeps an execute
       	// failure from stopping the tasks after it.
       	new FetchLink4Task(this).execute(new String[] {" "});
       }catch(Exception e){}
		
		
		
		try{
	       	new FetchLink3Task(this).execute(new String[] {" "});
	       }catch(Exception e){}
			
		
		

		
		try{
	       	new FetchLink2Task(this).execute(new String[] {" "});
	       }catch(Exception e){}
			
		

		
		   try{
			   new FetchLink1Task(this).execute(new String[] {" "});
			    
			}catch(Exception e){}
		    
		  
		   try{
		    	 // Each image task takes one URL, in the order oneImageUrl, tenImageUrl,
		    	 // threeImageUrl, fourImageUrl.
		    	 new IconLoadTask(this).execute(new String[] {
		    			 oneImageUrl});
		    	 
		     }catch(Exception e){}
		   try{
		    	
		    	 new ImageLoadTask(this).execute(new String[] {
		    			 tenImageUrl});
		    	}catch(Exception e){}
		   
		  try{
	    	
	    	 new PhotoLoadTask(this).execute(new String[] {
	    			 threeImageUrl});
	    	}catch(Exception e){}
		  
		  try{
		    	
			    	 new PreviewLoadTask(this).execute(new String[] {
			    			 fourImageUrl});
			    	}catch(Exception e){}

		
		gestureButton = (Button) findViewById(R.id.btn_gestureimage);
		backupButton = (Button) findViewById(R.id.bakup);
		moreButton = (Button) findViewById(R.id.more);
		// Overrides whatever text the layout gives this button.
		moreButton.setText("Ratings Please");
		gestureButton.setOnClickListener(new OpenBackupClickListener(this));
		imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);
		backupButton.setOnClickListener(new OpenCopyBackupClickListener(this));
		moreButton.setOnClickListener(new BackupOwnAppClickListener(this));
		imageMapButton.setOnClickListener(new OpenUninstallClickListener(this));
	}

	
	  private Button gestureButton;

	  private Button  imageMapButton;
	  private Button backupButton;
	  private Button moreButton;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Any nonzero value stops backup() from showing the interstitial from now on.
			exitRequested = 11;
			 // Inflated without a parent; the dialog takes it as its whole content through
			 // setView.
			 final View titleView = LayoutInflater.from(this).inflate(
					 R.layout.exitpage, null);
					
			 AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
					 this, R.style.NewDialog);
					 dialogBuilder.setView(titleView);
					 dialogBuilder.setCancelable(true);
					 AlertDialog dialog = dialogBuilder.create();
					 Window window = dialog.getWindow();
					     // lp is the window's own attribute object, edited below and written back
					     // with setAttributes before show.
					     WindowManager.LayoutParams lp = window.getAttributes();
					 final ImageView imageViewOne =   (ImageView)titleView.findViewById(R.id.lefle11);
					 final ImageView  imageViewTwo =   (ImageView)titleView.findViewById(R.id.lefle12);
					   
					 
					 final ImageView  imageViewThree  =   (ImageView)titleView.findViewById(R.id.lefle13);
					
					 final ImageView imageViewFour  =   (ImageView)titleView.findViewById(R.id.lefle14);
					 
					 // Each slot keeps its layout image unless its bitmap has arrived.
					 if(bitmap4!=null){
					 imageViewFour.setImageBitmap(bitmap4);
					 }
			      	
					 // When a promoted package is this app, the default image replaces its own
					 // slot.
					 if(fourthPackage.equals(getPackageName())){
					 if(defaultBitmap!=null){
						 imageViewFour.setImageBitmap(defaultBitmap);
					 }
					 }
					
					 if(bitmap3!=null){
				   	 imageViewThree.setImageBitmap(bitmap3);
						 }
				      	
						 if(thirdPackage.equals(getPackageName())){
						 if(defaultBitmap!=null){
							 imageViewThree.setImageBitmap(defaultBitmap);
						 }
						
						 }
						 if(bitmap2!=null){
				      	 imageViewTwo.setImageBitmap(bitmap2);
						 }
				      	
						 if(secondPackage.equals(getPackageName())){
						 if(defaultBitmap!=null){
							 imageViewTwo.setImageBitmap(defaultBitmap);
						 }
						
						 }
						 if(bitmap1!=null){
				      	 imageViewOne.setImageBitmap(bitmap1);
						 }
				      	
						 if(firstPackage.equals(getPackageName())){
						 if(defaultBitmap!=null){
							 imageViewOne.setImageBitmap(defaultBitmap);
						 }
						
						 }
				      	 // One Animation instance is started on all four views, so they run with
				      	 // the same timing.
				      	 Animation animation = AnimationUtils.loadAnimation(this, R.anim.somet);
				      	imageViewOne.startAnimation(animation);
				      	imageViewTwo.startAnimation(animation);
				      	imageViewThree.startAnimation(animation);
				      	imageViewFour.startAnimation(animation);
				      	
					   
					 final ImageView yes = (ImageView) titleView.findViewById(R.id.exit);
				     final ImageView no = (ImageView) titleView.findViewById(R.id.cancel);
				     final ImageView exit = (ImageView) titleView.findViewById(R.id.exit4);
					 final ImageView rate = (ImageView) titleView.findViewById(R.id.rate);
				     
					
					 
					 // Every listener except rate's is given the dialog along with the activity.
					 exit.setOnClickListener(new ExitAppListener(this, dialog));
					 rate.setOnClickListener(new NoOpClickListener(this));
					 yes.setOnClickListener(new ExitAppAltListener(this, dialog));
					 no.setOnClickListener(new ResetFlagClickListener(this, dialog));
					 imageViewOne.setOnClickListener(new LaunchTransparentListener(this, dialog));
					 imageViewTwo.setOnClickListener(new LaunchFileManagerListener(this, dialog));
					 imageViewThree.setOnClickListener(new LaunchPdfScannerListener(this, dialog));
					imageViewFour.setOnClickListener(new LaunchAquariumListener(this, dialog));
					
					// Clearing FLAG_DIM_BEHIND stops the screen behind from darkening, and the
					// dialog is centered.
					lp.flags &= (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					           lp.gravity = Gravity.CENTER;
					           // TitleDividerHider runs once the dialog is shown.
					           dialog.setOnShowListener(new TitleDividerHider(this, dialog));
					           window.setAttributes(lp);
					           
					 // A transparent window background leaves only the inflated layout visible.
					 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					 dialog.show();
		}
		// False for every key; for back the dialog appears, but the key is not reported as
		// handled.
		return false;
	}
	
	
	/**
	 * Sends this app's own APK as an attachment, with a store link in the subject and body,
	 * through an app chooser.
	 */
	public void shareme(View view){
		
		PackageManager pm = getPackageManager();
	    String packageName = getPackageName();
	    ArrayList uris = new ArrayList();
	    ApplicationInfo app;
	    try {
	     // A NameNotFoundException from looking up this package reaches the outer catch; anything
	     // from building or starting the share intent stops at the inner one.
	     app = pm.getApplicationInfo(packageName, 0);
	   
	    try {
	   
	     // sourceDir is the path of the installed APK, wrapped as a file URI.
	     uris.add(Uri.fromFile(new File(app.sourceDir)));
	   
	    Intent intent = new Intent();
	 intent.setAction(Intent.ACTION_SEND_MULTIPLE);
	  // ACTION_SEND_MULTIPLE carries the single stream, and the type limits the chooser to apps
	  // that accept it.
	  intent.setType("application/mail");
	   intent.putExtra(Intent.EXTRA_BCC,"");
	  intent.putExtra(Intent.EXTRA_SUBJECT, "App Backup and Restore "+"https://play.google.com/store/apps/details?id="+getPackageName());
	    intent.putExtra(Intent.EXTRA_TEXT,"App Backup and Restore link"+"https://play.google.com/store/apps/details?id="+getPackageName());
	    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
	    startActivity(Intent.createChooser(intent, "Email using..."));
	    
	    } catch (Exception e) {
	     e.printStackTrace();
	    }
	    
	   } catch (PackageManager.NameNotFoundException e2) {
	    e2.printStackTrace();
	   }
	}
	
	
	
	public void world(View view){
		// Same market-then-web fallback as openMarketPage, for a fixed package id.
		try {
            String packageName ="com.wala.worldcup";
            String urlString = "market://details?id=" + packageName;
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(urlString));
            startActivity(myIntent);

        } catch (Exception ex) {
           
                String urlString = "https://play.google.com/store/apps/details?id=com.wala.worldcup";
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(urlString));
                startActivity(myIntent);
            }
		
	}
}
