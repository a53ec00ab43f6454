/*
 * Tests the gateway client against a local gateway that is started fresh for each test and stopped
 * afterwards. A refused call must surface the gateway's return code through the exception. A
 * callback's finish must run both its result hook and its main-looper hook on the main thread.
 */
package com.yunos.tv.edu.base.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.exception.BaseException;

import host.Gateway;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The gateway client's error paths, and the hop of a load's result to the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MtopClientTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = Gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
        // Clears the signed-in account so that a test setting it does not leak into the next one.
        System.clearProperty("passport.account");
    }

    /**
     * Runs a call that is expected to fail and returns its error code; a call that succeeds fails
     * the test, so the trailing return is never reached.
     */
    private static String code(String api, Map<String, String> params, boolean needLogin) {
        try {
            MtopClient.callForData(api, "1.0", params, true, needLogin);
        } catch (MtopException e) {
            return e.getRetCode();
        }
        fail("no error");
        return null;
    }

    @Test
    public void refusedCallsThrowTheGatewaysCode() {
        assertEquals("FAIL_SYS_API_NOT_FOUNDED", code("mtop.no.such.api", Collections.emptyMap(), false));
        // needing a sign-in, nobody signed in: refused before any call
        assertEquals("FAIL_SYS_SESSION_EXPIRED", code("mtop.youku.kids.ykzk.favor.list", Collections.emptyMap(), true));
        // an account the gateway does not know
        System.setProperty("passport.account", "ghost");
        assertEquals("FAIL_SYS_SESSION_EXPIRED", code("mtop.youku.kids.ykzk.favor.list", Collections.emptyMap(), true));
        // With the gateway stopped, the call cannot connect and comes back as a network error
        // rather than as a gateway code.
        gateway.stop();
        assertEquals("NETWORK_ERROR", code("mtop.youku.kids.ykzk.vote.detail", Map.of("activityId", "vote1"), false));
    }

    @Test
    public void resultReachesTheMainThread() {
        final Thread[] threads = new Thread[2];
        final DataCallback<String, Integer> callback = new DataCallback<String, Integer>() {
            @Override
            public void onResult(boolean success, String data, Integer extra, BaseException e) {
                threads[0] = Thread.currentThread();
            }

            @Override
            public void onFinishMainLooper(boolean success, String data, Integer extra, BaseException e) {
                threads[1] = Thread.currentThread();
            }
        };
        // onFinish is called from a task handed to TaskExecutor; Host.settle lets that task and
        // any work it posts finish before the assert.
        TaskExecutor.execute(() -> callback.onFinish(true, "x", 1, null));
        Host.settle();
        assertTrue(threads[0] == Looper.getMainLooper().getThread() && threads[1] == threads[0]);
    }
}
