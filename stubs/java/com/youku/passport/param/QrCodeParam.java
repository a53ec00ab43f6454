package com.youku.passport.param;

/**
 * Stand-in for the sign-in SDK's parameters of a login QR.
 */
public class QrCodeParam {

    public String ottLicense;
    public String ytid;
}
