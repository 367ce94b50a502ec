/*
 * Opens a store page picked from a fetched package name, then closes the dialog.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.view.View;

final class LaunchPdfScannerListener implements View.OnClickListener {
	final MainActivity activity;
	final AlertDialog dialog;
	LaunchPdfScannerListener(MainActivity thisactivity,AlertDialog thisdialog)
	{
		activity=thisactivity;
		dialog=thisdialog;
	}
	public void onClick(View v) {
	       try{
	    	   // A thirdPackage longer than 6 characters is used, unless it is this app's own
	    	   // package, in which case fifthPackage is used. An empty string has length 0 and
	    	   // takes the fixed fallback.
	    	   if(activity.thirdPackage.length() >6){
	    		   if(activity.thirdPackage.equals(activity.getPackageName())){
	    			   activity.openMarketPage(activity.fifthPackage); 
	    		   }else{
	    		  activity.openMarketPage(activity.thirdPackage);   
	    		   }
	    		                                               }
	    		   else{
	    			   activity.openMarketPage("com.example.mypdfscanner");
	    		   
	    	                                             }
	           }catch(Exception e)
	           {
	        	   
	     												}
	        // This runs after the try, so the dialog still closes when a null field throws and no
	        // page opens.
	        dialog.dismiss();
	    										}
}
