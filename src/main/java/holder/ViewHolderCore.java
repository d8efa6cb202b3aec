/*
 * Holds the text view that ProgressTask fills with the cache size.
 */
package holder;

import android.widget.TextView;

public class ViewHolderCore {
    public final TextView cacheSize;

    public ViewHolderCore(TextView cacheSize) {
        this.cacheSize = cacheSize;
    }
}
