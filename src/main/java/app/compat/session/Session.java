/*
 * Pairs a session with the SQLite database it was created for.
 */
package app.compat.session;

import android.database.sqlite.SQLiteDatabase;

public class Session {
    public final SQLiteDatabase database;

    public Session(SQLiteDatabase database) {
        this.database = database;
    }
}
