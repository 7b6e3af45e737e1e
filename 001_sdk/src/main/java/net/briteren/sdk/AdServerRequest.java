/*
 * Fetches from the ad server, on a background thread, the list of networks to try for a placement,
 * and fires tracking URLs the same way. send builds the GET URL and parses the JSON into Entry
 * objects, whose tracking URLs are resolved against the server address. It then posts exactly one
 * of onResponse or onFailed to the main thread. send and track share one daemon thread pool and
 * the blocking get helper.
 */
package net.briteren.sdk;

import android.os.Handler;
import android.os.Looper;

import net.briteren.sdk.utils.Clog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Asks the ad server, off the main thread, which networks to try for a placement. Its answer,
 * {"ads":[{"class":…,"param":…,"id":…,"width":…,"height":…}]}, is handed back on the main thread.
 */
class AdServerRequest {

    /**
     * One network to try: the adapter's class, its parameter and ad unit id, the banner size, and
     * a native ad's tracking URLs (null when the entry has none).
     */
    static class Entry {
        final String className;
        final String param;
        final String id;
        final int width;
        final int height;
        final String impressionUrl;
        final String viewUrl;
        final String clickUrl;

        /**
         * Missing keys become empty strings or 0. A tracking URL that can't be resolved throws,
         * which fails the whole answer as NETWORK_ERROR.
         */
        Entry(JSONObject ad, URL address) throws IOException {
            className = ad.optString("class");
            param = ad.optString("param");
            id = ad.optString("id");
            width = ad.optInt("width");
            height = ad.optInt("height");
            impressionUrl = resolve(address, ad.optString("impression"));
            viewUrl = resolve(address, ad.optString("view"));
            clickUrl = resolve(address, ad.optString("click"));
        }

        /**
         * An empty value maps to null, so track skips it. A relative path is resolved against the
         * ad server address, and an absolute one is kept.
         */
        private static String resolve(URL address, String url) throws IOException {
            return url.isEmpty() ? null : new URL(address, url).toString();
        }
    }

    interface Callback {
        void onResponse(List<Entry> entries);

        void onFailed(ResultCode errorCode);
    }

    /**
     * The cached pool makes threads as needed and reuses idle ones. They are daemon threads, so
     * they don't keep the process from exiting.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ad-server-request");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Sends GET address?id=placementId plus query; the callback runs on the main thread.
     */
    static void send(final String placementId, final String query, final Callback callback) {
        // The address is read on the caller's thread before the task is queued.
        final String address = SDKSettings.getAdServerUrl();
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // send.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Entry> entries = null;
                ResultCode errorCode = null;
                try {
                    // Base for resolving relative tracking URLs in the entries.
                    URL url = new URL(address);
                    // Only the placement id is encoded. The query is appended raw, so it must be
                    // empty or begin with "&".
                    String answer = get(new URL(address + "?id=" + URLEncoder.encode(placementId, "UTF-8") + query));
                    JSONArray ads = new JSONObject(answer).getJSONArray("ads");
                    // entries stays null on any caught failure, which is how the posted runnable
                    // picks onFailed over onResponse.
                    entries = new ArrayList<>();
                    for (int i = 0; i < ads.length(); i++) {
                        entries.add(new Entry(ads.getJSONObject(i), url));
                    }
                } catch (IOException e) {
                    Clog.w(Clog.mediationLogTag, "Ad server unreachable: " + e);
                    errorCode = ResultCode.NETWORK_ERROR;
                } catch (JSONException e) {
                    Clog.w(Clog.mediationLogTag, "Ad server answer unreadable: " + e);
                    errorCode = ResultCode.INTERNAL_ERROR;
                }
                final List<Entry> result = entries;
                final ResultCode code = errorCode;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onResponse(result);
                        } else {
                            callback.onFailed(code);
                        }
                    }
                });
            }
        });
    }

    /**
     * Calls a tracking URL off the main thread; a null URL is skipped.
     */
    static void track(final String url) {
        if (url == null) {
            return;
        }
        // Fire and forget: nothing is returned to the caller, and a failure is only logged.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    get(new URL(url));
                } catch (IOException e) {
                    Clog.w(Clog.mediationLogTag, "Tracking call failed: " + e);
                }
            }
        });
    }

    /**
     * Any status other than 200 is thrown as IOException, which send reports as NETWORK_ERROR and
     * track only logs. The connection is disconnected even when reading fails.
     */
    private static String get(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
