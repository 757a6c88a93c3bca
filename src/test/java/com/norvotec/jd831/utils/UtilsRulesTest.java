/*
 * Checks the rules of QuarterCalculator, StrUtils, IDCardUtils, EditLengthFilter, ImageAddUtil and
 * ButtonUtils with fixed inputs and expected outputs. None of these tests uses the server.
 * StrUtils.isHuNan reads baseApi from XShareCacheUtils, the filter and the grid need Android
 * views, and the click gate runs on Robolectric's shadow clock.
 */
package com.norvotec.jd831.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.GridView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;

import org.robolectric.RuntimeEnvironment;

import com.lannelix.base.utils.XShareCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Rules of the small utils: quarters, ID-card birthday, input length limit, fast-click gate. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void quarterFromDateGivesItsQuarterWithRealMonthEnds() {
        // A February date falls in quarter 1, from 2024-01-01 to 2024-03-31. The end is the
        // month's real last day, not a fixed day count.
        Map<String, Object> q1 = QuarterCalculator.getQuarterFromDate("2024-02-10");
        assertEquals(1, q1.get("quarter"));
        assertEquals("2024-01-01", q1.get("start_date"));
        assertEquals("2024-03-31", q1.get("end_date"));
        // A time after the date is accepted. The last day of a quarter still belongs to it: 30
        // September gives 2023-07-01 to 2023-09-30.
        Map<String, Object> q3 = QuarterCalculator.getQuarterFromDate("2023-09-30 12:00:00");
        assertEquals(2023, q3.get("year"));
        assertEquals("2023-07-01", q3.get("start_date"));
        assertEquals("2023-09-30", q3.get("end_date"));
        // getQuarter takes the quarter first, then the year.
        assertEquals("2023-12-31", QuarterCalculator.getQuarter(4, 2023).get("end_date"));
    }

    @Test
    public void quarterLabelsAndCodesRoundTrip() {
        assertEquals(4, QuarterCalculator.getQuarterList().size());
        for (int i = 1; i <= 4; i++) {
            String label = QuarterCalculator.getQuarterList().get(i - 1);
            // For codes 1 to 4, codes map to labels and labels back to codes. getQuarterList holds
            // quarter i at index i-1.
            assertEquals(label, QuarterCalculator.getJdString("" + i));
            assertEquals("" + i, QuarterCalculator.getJdCode(label));
        }
        // An out-of-range code and a null code both give an empty label rather than throwing.
        assertEquals("", QuarterCalculator.getJdString("5"));
        assertEquals("", QuarterCalculator.getJdString(null));
    }

    @Test
    public void strUtilsComputations() {
        // getUrlSub keeps only the path and drops scheme, host, port and query. Null gives an
        // empty string.
        assertEquals("/cs/certificat/login", StrUtils.getUrlSub("https://h.example:8443/cs/certificat/login?randomKey=1"));
        assertEquals("/a", StrUtils.getUrlSub("/a?query=04ab"));
        assertEquals("", StrUtils.getUrlSub(null));
        assertEquals("7", StrUtils.add("3", "4"));
        // A non-numeric operand counts as 0, so "x" plus "2" gives "2".
        assertEquals("2", StrUtils.add("x", "2"));
        // 41 items need 3 pages. That fits any page size from 14 to 20, with a partial last page
        // counted as a page.
        assertEquals(3, StrUtils.getAllPageCount(41));
        // Leap years follow the century exception. 2000 divides by 400, so February has 29 days;
        // 1900 divides by 100 but not by 400, so it has 28.
        assertEquals(29, StrUtils.calculateDaysInMonth(2000, 2));
        assertEquals(28, StrUtils.calculateDaysInMonth(1900, 2));
        // Rates are padded to two decimals.
        assertEquals("3.40", StrUtils.dealRateStr("3.4"));
        // The middle four digits of an 11-digit phone number are masked.
        assertEquals("138****5678", StrUtils.hidePhoneNum("13812345678"));
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        // isHuNan depends only on the cached baseApi: the first host counts as a match and the
        // local address does not.
        XShareCacheUtils.getInstance().putString("baseApi", "https://hnjd.company.example/xdrygk");
        assertTrue(StrUtils.isHuNan());
        XShareCacheUtils.getInstance().putString("baseApi", "http://127.0.0.1:8080/cs");
        assertFalse(StrUtils.isHuNan());
    }

    @Test
    public void idCardEndingInXIsMaskedLikeAnAllDigitOne() {
        // The 10 middle characters become 8 stars, so the 18-character ID masks to 16 characters.
        // A trailing X is kept like a digit.
        assertEquals("4301********0011", StrUtils.hideIdCard("430102199001010011"));
        assertEquals("1101********123X", StrUtils.hideIdCard("11010519900307123X"));
    }

    @Test
    public void birthdayComesFromValidIdCardsOnly() {
        // In 18-character IDs the birth date is characters 7 to 14. In 15-character IDs it is a
        // two-digit year, month and day, and the year is read as 19xx (85 becomes 1985).
        assertEquals("1990-03-07", IDCardUtils.getBirthday("11010519900307123X"));
        assertEquals("1985-12-01", IDCardUtils.getBirthday("110105851201123"));
        // An impossible calendar date, a wrong length, a last character other than a digit or X,
        // and empty input all give an empty string.
        assertEquals("", IDCardUtils.getBirthday("11010519900230123X")); // 30 February
        assertEquals("", IDCardUtils.getBirthday("1101051990030712"));  // 16 digits
        assertEquals("", IDCardUtils.getBirthday("11010519900307123Y"));
        assertEquals("", IDCardUtils.getBirthday(""));
    }

    @Test
    public void lengthFilterCutsAtMaxAndSaysSo() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        // The filter allows at most 5 characters in total and shows a toast when it has to cut
        // input.
        et.setFilters(new InputFilter[]{new EditLengthFilter(5, RuntimeEnvironment.getApplication())});
        et.setText("abc");
        // Three characters fit under the limit, so no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
        // Appending 4 characters to 3 would make 7, so only 2 are kept, giving abcde, and the
        // toast states the limit.
        et.append("defg");
        assertEquals("abcde", et.getText().toString());
        assertEquals("最多只能输入5个字", ShadowToast.getTextOfLatestToast());
        // Once the text is at the limit, a further character is dropped entirely.
        et.append("x");
        assertEquals("abcde", et.getText().toString());
    }

    @Test
    public void fileGridOffersTheAddTileOnlyBelowMax() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        ImageAddUtil files = new ImageAddUtil(activity, grid);
        int[] addClicks = new int[1];
        files.setOnImageAddListener(() -> addClicks[0]++);
        // With max 2 and no files, the grid holds only the add tile at position 0, and clicking it
        // reaches the listener.
        files.setMax(2);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(1, addClicks[0]);
        for (String name : new String[]{"a.pdf", "b.doc"}) {
            OssFileEntity file = new OssFileEntity();
            file.setSavePath("/certificat/file/" + name);
            file.setOriginName(name);
            files.addImage(file);
        }
        // addImage alone does not refresh the grid; notifyData does. With 2 of 2 files the add
        // tile is gone, so the count is 2.
        files.notifyData();
        assertEquals(2, grid.getAdapter().getCount());
        // Deleting the first file leaves b.doc. The count stays 2 because the add tile comes back
        // below max: one file plus the tile.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_del).performClick();
        assertEquals(List.of("b.doc"), List.of(files.getPaths().get(0).getOriginName()));
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void fastClickGateLetsOneClickPerSecond() {
        // The shadow clock is moved ahead first, so the first call is let through whatever
        // last-click time the gate starts from. Here true means the click passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(ButtonUtils.isFastClick());
        // A second call at the same instant is refused.
        assertFalse(ButtonUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        // 999 ms later is still inside the window. At exactly 1000 ms the click passes again, so
        // the boundary is inclusive.
        assertFalse(ButtonUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ButtonUtils.isFastClick());
    }
}
