/*
 * Downloads one image on AsyncTask's worker thread for MainActivity. onPreExecute shows a
 * "Loading..." dialog kept in activity.fourthProgressDialog. doInBackground decodes the image from
 * the first URL passed to execute. onPostExecute stores the result in activity.bitmap4 and
 * dismisses that dialog. AsyncTask runs onPreExecute first, so the dialog exists by then.
 */
package naveen.Appbackup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

final class PreviewLoadTask extends AsyncTask {
	final MainActivity activity;
    /**
     * Package-private, so MainActivity can create it.
     */
    PreviewLoadTask(MainActivity thisactivity){
		
		activity=thisactivity;
	}
	@Override
	protected Object doInBackground(Object... urls) {
			return downloadBitmap((String[])urls);
	}
    protected void onPostExecute(Object bitmap) {
    	activity.bitmap4=(Bitmap) bitmap;
  	    activity.fourthProgressDialog.dismiss();
    }
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	activity.fourthProgressDialog = new ProgressDialog(activity);
    	activity.fourthProgressDialog.setMessage("Loading...");
    	activity.fourthProgressDialog.setIndeterminate(false);
    	activity.fourthProgressDialog.show();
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
