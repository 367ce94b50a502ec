/*
 * Downloads one image on AsyncTask's worker thread for MainActivity. onPreExecute shows a
 * "Loading..." dialog kept in activity.thirdProgressDialog. doInBackground decodes the image from
 * the first URL passed to execute. onPostExecute stores the result in activity.bitmap3 and
 * dismisses that dialog. AsyncTask runs onPreExecute first, so the dialog exists by then.
 */
package naveen.Appbackup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

final class PhotoLoadTask extends AsyncTask {
	final MainActivity activity;
    /**
     * Package-private, so MainActivity can create it.
     */
    PhotoLoadTask(MainActivity thisactivity){
		super();
		activity=thisactivity;
	}
	@Override
	protected Object doInBackground(Object... urls) {
			return downloadBitmap((String[])urls);
	}
    protected void onPostExecute(Object bitmap) {
    	activity.bitmap3=(Bitmap) bitmap;
  	    activity.thirdProgressDialog.dismiss();
  	    
    }
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	activity.thirdProgressDialog = new ProgressDialog(activity);
    	activity.thirdProgressDialog.setMessage("Loading...");
    	activity.thirdProgressDialog.setIndeterminate(false);
    	activity.thirdProgressDialog.show();
    	}
    private static Bitmap downloadBitmap(String... urls) {
        Bitmap bitmap = null; 							  
        try{
            InputStream stream = new URL(urls[0]).openStream();
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception ex) { ex.printStackTrace(); }
		// Null when opening, reading or decoding fails. BitmapFactory also gives null for data it
		// cannot decode.
		return bitmap;
	} 
  }
