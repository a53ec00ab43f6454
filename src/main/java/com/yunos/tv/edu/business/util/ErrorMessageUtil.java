package com.yunos.tv.edu.business.util;

import com.yunos.tv.edu.base.mtop.MtopException;

/**
 * The text a user sees for a failed gateway call ("" when there is nothing to tell).
 */
public class ErrorMessageUtil {

    public static String getErrorMessage(MtopException e) {
        if (e == null) {
            return "";
        }
        // Known codes are checked first; any other code falls back to the exception's message.
        if ("NETWORK_ERROR".equals(e.getRetCode())) {
            return "网络不给力，请检查网络后重试";
        }
        // Matches any code starting with that prefix, for example "FAIL_SYS_SESSION_EXPIRED".
        if (e.getRetCode() != null && e.getRetCode().startsWith("FAIL_SYS_SESSION")) {
            return "登录已过期，请重新登录";
        }
        return e.getMessage() == null ? "" : e.getMessage();
    }
}
