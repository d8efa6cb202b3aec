/*
 * Loads every row of the history table into items as History objects.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;

import java.util.ArrayList;
import java.util.List;

public class ContentLoader {
    public final List<History> items = new ArrayList<>();

    // Reads back what History.saveAll wrote.
    public void load() {
        // Opens the same file and table that History.saveAll uses; creating the table first keeps
        // the query from failing on a new install.
        SQLiteDatabase db = App.instance.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS history (key TEXT PRIMARY KEY, position INTEGER)");
        // Cleared first so that repeated loads replace the list rather than append to it; with no
        // ORDER BY, row order is not guaranteed.
        items.clear();
        try (Cursor cursor = db.rawQuery("SELECT key, position FROM history", null)) {
            while (cursor.moveToNext()) {
                items.add(new History(cursor.getString(0), cursor.getLong(1)));
            }
        }
    }
}
