/*
 * Checks the singleton cache: keys never set read as "" through getString, or as the given default
 * through get. Values written with putString or put read back through either getter, and remove
 * clears only its own key.
 */
package com.lannelix.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XShareCacheUtilsTest {

    @Test
    public void unsetKeysReadEmptyOrDefaultAndRemovedKeysAreUnset() {
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        assertEquals("", cache.getString("baseApi"));
        assertEquals("", cache.get("lon", ""));

        cache.putString("auto_token", "t1");
        cache.put("baseApi", "http://host");
        cache.putString("lon", "120.1");
        assertEquals("t1", cache.getString("auto_token"));
        assertEquals("http://host", cache.getString("baseApi"));
        assertEquals("120.1", cache.get("lon", ""));

        cache.remove("auto_token");
        assertEquals("", cache.getString("auto_token"));
        assertEquals("http://host", cache.getString("baseApi"));
    }
}
