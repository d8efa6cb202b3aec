/*
 * Holds a reference to an activity in a public field, nothing more.
 */
package holder;

import android.app.Activity;

public class ListHolder {
    public Activity activity;
}
