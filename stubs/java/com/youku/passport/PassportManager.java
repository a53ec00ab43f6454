package com.youku.passport;

/**
 * Stand-in for the sign-in SDK's PassportManager. Who is signed in is the setting
 * {@code passport.account} (an account of the gateway stand-in's data); without it nobody is.
 */
public class PassportManager {

    private static final PassportManager INSTANCE = new PassportManager();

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

    public String getNickname() {
        return isLogin() ? System.getProperty("passport.account") : null;
    }

    public String getYtid() {
        return isLogin() ? String.valueOf(Math.abs(System.getProperty("passport.account").hashCode())) : null;
    }
}
