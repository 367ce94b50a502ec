/*
 * Downloads one image on AsyncTask's worker thread for MainActivity. onPreExecute shows a
 * "Loading..." dialog kept in activity.secondProgressDialog. doInBackground decodes the image from
 * the first URL passed to execute. onPostExecute stores the result in activity.bitmap2 and
 * dismisses that dialog. AsyncTask runs onPreExecute first, so the dialog exists by then.
 */
package naveen.Appbackup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask extends AsyncTask {
	final MainActivity activity;
    /**
     * Package-private, so MainActivity can create it.
     */
    ImageLoadTask(MainActivity thisactivity){
    
		super();
		activity=thisactivity;
	}
	@Override
	protected Object doInBackground(Object... urls) {
			return downloadBitmap((String[])urls);
	}
    protected void onPostExecute(Object bitmap) {
    	activity.bitmap2=(Bitmap) bitmap;
	    activity.secondProgressDialog.dismiss();
    }
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	activity.secondProgressDialog = new ProgressDialog(activity);
    	activity.secondProgressDialog.setMessage("Loading...");
    	activity.secondProgressDialog.setIndeterminate(false);
    	activity.secondProgressDialog.show();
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
