// Plain stand-in for the DLNA renderer service: it binds nothing and renders nothing.
package com.android.cast.dlna.dmr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DLNARendererService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
