package com.yunos.tv.edu.bundle.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import host.Gateway;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen tests' common set-up: the gateway stand-in, a TV's key mode, and opening a screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Each test gets a fresh gateway, so orders, purchases and short URLs never carry over to the
     * next test.
     */
    protected Gateway gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = Gateway.start();
        Host.remoteOnly();
    }

    @After
    public void stopGateway() {
        gateway.stop();
        // Clearing the account keeps the next test from starting signed in.
        System.clearProperty("passport.account");
    }

    /** Opens the screen with the uri (or none) as its data, signed in as the account (if any), and lets it load. */
    protected static <T extends Activity> T open(Class<T> type, String uri, String account) {
        if (account != null) {
            // A null account leaves any account set earlier in the same test in place.
            System.setProperty("passport.account", account);
        }
        Host.remoteOnly(); // a TV: keys, no touch mode
        // A null uri gives an intent with no data, for screens opened without one.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The screen's first loads finish before any assertion runs.
        Host.settle();
        return activity;
    }
}
