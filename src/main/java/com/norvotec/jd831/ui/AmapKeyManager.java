/*
 * Fetches a map API key from the host given by ApiHostUtils and configures the AMap map and
 * location SDKs with it. initializeWithDynamicKey runs fetchKeyFromApi on an AsyncTask background
 * thread, which blocks on a latch until an HTTP callback answers, then applies the result in
 * onPostExecute on the main thread.
 */
package com.norvotec.jd831.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;

public class AmapKeyManager {
    private static final String TAG = "AmapKeyManager";
    private static String backupKey = "YOUR_AMAP_API_KEY";

    public static void initializeWithDynamicKey(final Context context) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return fetchKeyFromApi(context);
            }

            @Override
            protected void onPostExecute(String keyValue) {
                // A null or empty result leaves the SDKs unconfigured; the key is trimmed before
                // use, and any SDK exception is only logged.
                if (keyValue != null && !keyValue.isEmpty()) {
                    try {
                        keyValue = keyValue.trim();
                        MapsInitializer.setApiKey(keyValue);
                        AMapLocationClient.setApiKey(keyValue);
                        MapsInitializer.initialize(context);
                        Log.d(TAG, "AMap initialized with dynamic key");
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to initialize AMap with dynamic key", e);
                    }
                } else {
                    Log.e(TAG, "Failed to fetch valid key from API");
                }
            }
        }.execute();
    }

    private static String fetchKeyFromApi(Context context) {
        // One count suffices: whichever of onSuccess, onFailed or onFinished runs first releases
        // the wait, and further countDown calls on a zero latch do nothing.
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] resultHolder = {backupKey}; // 默认值为备用 Key
        
        String url = ApiHostUtils.getHostUrl() + "/certificat/getApiKey?type=Android&rylx=0";
        
        XHttpUtils.get(context, new RequestParams(url), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result,
                        new TypeToken<XResultData>() {}.getType());
                // Only status 0 with non-null data replaces the backup; the data object is turned
                // into text with String.valueOf.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    resultHolder[0] = String.valueOf(xResultData.getData());
                }
                latch.countDown();
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                resultHolder[0] = backupKey;
                latch.countDown();
            }

            @Override
            public void onFinished() {
                latch.countDown();
            }
        });

        try {
            // 同步等待结果，最多等待 60 秒
            if (!latch.await(60, TimeUnit.SECONDS)) {
                Log.e(TAG, "Timeout waiting for API response");
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while waiting for API response", e);
            // Restores the interrupt flag that await cleared so code later on this thread can
            // still see it.
            Thread.currentThread().interrupt();
        }

        // Falls back to the backup key when the request fails, times out, is interrupted or yields
        // no status-0 data.
        return resultHolder[0];
    }
}
