/*
 * Value type for a key and a long position, with a bulk save into the history table of a private
 * SQLite database.
 */
package com.tornerix.android.tv.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tornerix.android.tv.App;

import java.util.List;

public class History {
    public String key;
    public long position;

    public History(String key, long position) {
        this.key = key;
        this.position = position;
    }

    // Each entry replaces the row that has its key.
    public static void saveAll(List<History> items) {
        SQLiteDatabase db = App.instance.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        // Creating the table when it is missing lets the first save run on a fresh database.
        db.execSQL("CREATE TABLE IF NOT EXISTS history (key TEXT PRIMARY KEY, position INTEGER)");
        for (History item : items) {
            // Bound arguments keep keys out of the SQL text; saving ("a",5) and then ("a",9)
            // leaves one row with 9.
            db.execSQL("INSERT OR REPLACE INTO history (key, position) VALUES (?, ?)", new Object[]{item.key, item.position});
        }
    }
}
