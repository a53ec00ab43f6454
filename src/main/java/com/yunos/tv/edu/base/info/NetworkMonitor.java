package com.yunos.tv.edu.base.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yunos.tv.edu.base.utils.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network state: whether it is up (telling the user when it is not), and listeners told of
 * each change between connected and disconnected.
 */
public class NetworkMonitor {

    /** Told of a change: the state now and the one before. */
    public interface Listener {
        void onNetworkChanged(boolean isConnected, boolean lastConnected);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private static BroadcastReceiver receiver;
    private static boolean lastConnected;

    static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the network is up; when it is not, the no-network dialog is shown. */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static synchronized void registerListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (receiver == null) {
            Context app = AppUtils.getApplication();
            lastConnected = isConnected(app);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean connected = isConnected(context);
                    boolean last = lastConnected;
                    lastConnected = connected;
                    if (connected != last) {
                        for (Listener l : listeners) {
                            l.onNetworkChanged(connected, last);
                        }
                    }
                }
            };
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            AppUtils.getApplication().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
