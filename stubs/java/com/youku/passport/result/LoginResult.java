package com.youku.passport.result;

/**
 * Stand-in for the sign-in SDK's login outcome.
 */
public class LoginResult extends Result {

    public LoginResult(int resultCode, String resultMsg) {
        super(resultCode, resultMsg);
    }
}
