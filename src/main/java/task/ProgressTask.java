/*
 * Runnable carrying text for a view holder; only kind 17 acts, by writing the text.
 */
package task;

import holder.ViewHolderCore;

public class ProgressTask implements Runnable {
    private final ViewHolderCore holder;
    private final String text;
    private final int kind;

    public ProgressTask(ViewHolderCore holder, String text, int kind) {
        this.holder = holder;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 17: the text is the cache size.
        if (kind == 17) {
            // This is a view update, so it must run on the main thread, for example through
            // App.post.
            holder.cacheSize.setText(text);
        }
    }
}
