package com.youku.passport;

import android.os.Handler;
import android.os.Looper;

import com.youku.passport.callback.ICallback;
import com.youku.passport.data.QrCodeData;
import com.youku.passport.param.QrCodeParam;
import com.youku.passport.param.QrLoginParam;
import com.youku.passport.result.LoginResult;
import com.youku.passport.result.Result;
import com.youku.passport.result.TResult;

import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's PassportManager. Who is signed in is the setting
 * {@code passport.account} (an account of the gateway stand-in's data); without it nobody is.
 * A login QR is the sign-in page's URL with a fresh code; its login waits until
 * {@link #confirmScan} is called (a phone confirming the scan): it never confirms by itself.
 * Results come on the main thread.
 */
public class PassportManager {

    /** The sign-in page a login QR opens. */
    public static final String LOGIN_URL = "https://passport.example.com/qrlogin";

    private static final PassportManager INSTANCE = new PassportManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ICallback<LoginResult> waitingLogin;
    private boolean qrCodeVisible;

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        String account = System.getProperty("passport.account");
        return account != null && account.length() > 0;
    }

    /** The action of the SDK's sign-in page. */
    public static final String ACTION_LOGIN = "com.youku.passport.action.LOGIN";

    /** Opens the SDK's sign-in page; signing in there is the user's part, nothing confirms it here. */
    public void startLoginActivity(android.content.Context context, String from) {
        context.startActivity(new android.content.Intent(ACTION_LOGIN).putExtra("from", from));
    }

    /** The session token the gateway knows the account by. */
    public String getSToken() {
        return isLogin() ? "st-" + System.getProperty("passport.account") : null;
    }

    /** The account's token for the trade APIs. */
    public String getToken() {
        return isLogin() ? "tk-" + System.getProperty("passport.account") : null;
    }

    public String getNickname() {
        return isLogin() ? System.getProperty("passport.account") : null;
    }

    /** The account's picture, served by the gateway stand-in. */
    public String getAvatar() {
        return isLogin() ? System.getProperty("edu.gateway", "").replaceFirst("/gw$", "/img/avatar_")
                + System.getProperty("passport.account") + ".png" : null;
    }

    public String getYtid() {
        return isLogin() ? String.valueOf(Math.abs(System.getProperty("passport.account").hashCode())) : null;
    }

    /** Whether a login QR is on screen; hiding it ends the login waiting on it. */
    public synchronized void setQrCodeVisible(boolean visible) {
        qrCodeVisible = visible;
        if (!visible) {
            waitingLogin = null;
        }
    }

    /** Makes a login QR: the sign-in page's URL with a fresh code. */
    public void genQrCode(QrCodeParam param, final ICallback<TResult<QrCodeData>> callback) {
        final QrCodeData data = new QrCodeData();
        data.qrCode = UUID.randomUUID().toString().replace("-", "");
        data.qrCodeUrl = LOGIN_URL + "?code=" + data.qrCode + "&license=" + (param == null ? "" : param.ottLicense);
        synchronized (this) {
            qrCodeVisible = true;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new TResult<QrCodeData>(Result.SUCCESS, "ok", data));
            }
        });
    }

    /** Waits for a phone to confirm the scan of that QR. */
    public synchronized void qrCodeLogin(QrLoginParam param, ICallback<LoginResult> callback) {
        waitingLogin = callback;
    }

    /** A phone confirms the scan of the login QR on screen: the account is signed in. */
    public void confirmScan(String account) {
        final ICallback<LoginResult> login;
        synchronized (this) {
            login = qrCodeVisible ? waitingLogin : null;
            waitingLogin = null;
        }
        if (login == null) {
            return;
        }
        System.setProperty("passport.account", account);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                login.onSuccess(new LoginResult(Result.SUCCESS, "ok"));
            }
        });
    }
}
