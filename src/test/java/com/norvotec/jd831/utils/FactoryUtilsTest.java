/*
 * Runs FactoryUtils' dictionary, person and worker look-ups against the StubServer after
 * Session.login has cached a token and the user info. Each test then idles the main looper until
 * its callbacks have delivered. The assertions rest on the StubServer's data and on which toast,
 * if any, was shown.
 */
package com.norvotec.jd831.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** FactoryUtils' shared look-ups against the stand-in server, as a logged-in supervised person. */
@RunWith(RobolectricTestRunner.class)
public class FactoryUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test sends its requests as this user, and the third one reads the user id back
        // through UserInfoUtils, so login must run before each test.
        Session.login("zhangsan");
    }

    @Test
    public void dictionaryOfATypeComesInItsOrder() throws Exception {
        List<String> names = new ArrayList<>();
        FactoryUtils.getBaseDataType(context, "mzdm", list -> {
            for (ZiDianEntity e : list) {
                names.add(e.getDm() + e.getMc());
            }
        });
        // The callback fills names asynchronously. Waiting only for a non-empty list works because
        // the callback gets the whole list in one call, which the loop over list relies on.
        Session.idleUntil(() -> !names.isEmpty());
        assertEquals(List.of("01汉族", "03回族", "15土家族"), names);
    }

    @Test
    public void unknownDictionaryTypeSaysNoDataWithoutCallback() throws Exception {
        List<ZiDianEntity> got = new ArrayList<>();
        FactoryUtils.getBaseDataType(context, "no_such_type", got::addAll);
        // An unknown type only produces the toast, so the test waits on the toast rather than on
        // the callback.
        Session.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // The callback must not fire for an unknown type, so got is still empty after the wait.
        assertEquals(0, got.size());
    }

    @Test
    public void personAndWorkersOfTheUsersArea() throws Exception {
        PeopleInfoEntity[] person = new PeopleInfoEntity[1];
        // Both look-ups start before any waiting, so they run side by side and the single wait
        // needs both results.
        FactoryUtils.getUserData(context, UserInfoUtils.getUserInfo().getYhXdryId(), new FactoryUtils.OnUserDataCallBack() {
            @Override
            public void onUserResult(PeopleInfoEntity entity) {
                person[0] = entity;
            }
        });
        List<WorksEntity> workers = new ArrayList<>();
        FactoryUtils.getWorkList(context, workers::addAll);
        Session.idleUntil(() -> person[0] != null && !workers.isEmpty());
        assertEquals("张三", person[0].getXm());
        assertEquals("YJ0001", person[0].getYjztbhList().get(0).getYjztbh());
        assertEquals("1", person[0].getYjztbhList().get(0).getRyyjzt().getCode());
        assertEquals("李四", workers.get(workers.size() - 1).getYhXm());
        // With no toast at all, neither look-up reported an error or an empty result.
        assertNull(ShadowToast.getLatestToast());
    }
}
