package naveen.Appbackup;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * 
 * Shows the loading view while the applications list is loaded
 *
 */
class LoadAppsTask extends BackgroundTask
{
    /** Parent Activity. */
    final UninstallActivity2 activity;

    LoadAppsTask(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    /**
     * isLoading is false while loading and becomes true in onComplete, so it reads as "loaded".
     */
    protected final void onPrepare()
    {
    	activity.isLoading = false;

        // Show the loading view, hide the list
        activity.loadingView.setVisibility(View.VISIBLE);
        UninstallActivity2.appListView.setVisibility(View.GONE);
    }

    /**
     * This runs in the background, so refreshInstalledApps must not touch views.
     */
    protected final void doWork()
    {

        // Load the app list
        UninstallActivity2.refreshInstalledApps(activity);
    }

    protected final void onComplete()
    {

        // Make the list visible, hide the progress view
    	UninstallActivity2.appListView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.INVISIBLE);

        // Set the app list adapter for the UI list updating
        activity.appAdapter = new AppListAdapter2(activity);
        
        // The list gets a new adapter separate from activity.appAdapter, so changes made through
        // appAdapter do not reach the shown list.
        UninstallActivity2.appListView.setAdapter(
            new AppListAdapter2(activity));
        ((BaseAdapter) UninstallActivity2.appListView.getAdapter()).notifyDataSetChanged();
       
        activity.isLoading = true;
    }
}
