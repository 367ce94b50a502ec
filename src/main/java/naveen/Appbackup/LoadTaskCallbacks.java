package naveen.Appbackup;

import android.view.View;

/**
 * Shows the loading view while the applications list is loaded.
 */
class LoadTaskCallbacks extends BackgroundTask
{
    /** Parent Activity. */
    final UninstallActivity activity;

    LoadTaskCallbacks(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    /**
     * isLoading stays false from here until onComplete sets it true, and the loading view takes
     * the place of the list.
     */
    protected final void onPrepare()
    {
        activity.isLoading = false;
        activity.loadingView.setVisibility(View.VISIBLE);
        UninstallActivity.appListView.setVisibility(View.GONE);
    }

    /**
     * This runs in the background, so refreshInstalledApps must not touch views.
     */
    protected final void doWork()
    {
        UninstallActivity.refreshInstalledApps(activity);
    }

    /**
     * A new adapter is made after every load so it reads the freshly refreshed lists.
     */
    protected final void onComplete()
    {
        UninstallActivity.appListView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.appAdapter = new AppListAdapter(activity);
        UninstallActivity.appListView.setAdapter(new AppListAdapter(activity));
        activity.isLoading = true;
    }
}
