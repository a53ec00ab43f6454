package com.youku.passport.param;

/**
 * Stand-in for the sign-in SDK's parameters of a QR login: the code of the QR on screen.
 */
public class QrLoginParam {

    public String qrCode;
}
