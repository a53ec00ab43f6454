package com.ut.mini;

import java.util.Map;

/**
 * Stand-in for the UT analytics SDK's IUTPageTrack: the page being tracked.
 */
public interface IUTPageTrack {

    String getPageName();

    Map<String, String> getPageProperties();
}
