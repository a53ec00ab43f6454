package com.youku.passport.data;

/**
 * Stand-in for the sign-in SDK's login QR: the URL to draw and the code its login waits on.
 */
public class QrCodeData {

    public String qrCodeUrl;
    public String qrCode;

    public boolean isValid() {
        return qrCodeUrl != null && qrCodeUrl.length() > 0 && qrCode != null && qrCode.length() > 0;
    }
}
