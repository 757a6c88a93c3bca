package com.norvotec.jd831;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.ImPortBean;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The hosts the app talks to. The central host and the IM server come from the setting file
 * server.properties (a system property of the same name overrides a value); the workstation's
 * host is the baseApi cached by ChangeWorkActivity.
 */
public class ApiHostUtils {

    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = ApiHostUtils.class.getClassLoader().getResourceAsStream("server.properties")) {
            if (in != null) {
                SETTINGS.load(in);
            }
        } catch (Exception ignored) {
        }
    }

    public static final String COMPUTER_HOST = "http://" + setting("server.host") + ":" + setting("server.port");

    private static String setting(String key) {
        return System.getProperty(key, SETTINGS.getProperty(key, ""));
    }

    public static String getHostUrl() {
        return XShareCacheUtils.getInstance().getString("baseApi");
    }

    public static List<ImPortBean> getIM() {
        return Collections.singletonList(new ImPortBean(setting("server.host"), Integer.parseInt(setting("im.port"))));
    }

    public static boolean getAppAuth() {
        return Boolean.parseBoolean(setting("app.auth"));
    }
}
