package naveen.Appbackup;

import android.content.pm.ApplicationInfo;

/**
 * One row of the app list, holding the application's info and whether its checkbox is ticked.
 */
public final class AppEntry {

	/** Provides information about an application. */
	public ApplicationInfo info;

	/** True if the application is selected in the list, otherwise false. */
	public boolean selected;

	// Constructor.
	public AppEntry(ApplicationInfo info, boolean selected) {
		// The info object passed in is stored as is, not copied.
		this.info = info;
		this.selected = selected;
	}
}
