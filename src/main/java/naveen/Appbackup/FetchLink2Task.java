/*
 * Downloads a text file from a fixed URL on AsyncTask's worker thread and copies each line into
 * activity.secondPackage, so the field ends with the last line. Each line also goes through
 * publishProgress to onProgressUpdate, which logs it and shows it in a toast. Any exception is
 * caught and ignored, and the task always returns null.
 */
package naveen.Appbackup;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class FetchLink2Task  extends AsyncTask{
final MainActivity activity;
FetchLink2Task(MainActivity thisactivity){
	activity=thisactivity;}
   
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	    }

	private String fetchLink(){
	URL url;
	try {
    url = new URL("http://links.example/link2.txt");
    BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
    String line;
    // The field keeps the last line read, not the null that ends the stream.
    while ((line = in.readLine()) != null) {
  	  activity.secondPackage = line;
  	  // The toast is made on the main thread, in onProgressUpdate.
  	  publishProgress(new String[] {line});
  	   }
    in.close();
	} catch (MalformedURLException e) {
	} catch (IOException e) {
	} catch (Exception ex) {
	        }
	return null;
	}

	@Override
	protected void onProgressUpdate(Object... str) {
       Log.d("ANDRO_ASYNC",((String[]) str)[0]);
       Toast.makeText(activity.getApplicationContext(), "msg msg: " + ((String[]) str)[0], Toast.LENGTH_LONG).show();
	}
	@Override
	protected void onPostExecute(Object result ) {
		
		}
	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchLink();
	} 
  }
