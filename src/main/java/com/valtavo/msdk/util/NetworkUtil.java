/*
 * Fetches a new account and password for one-key register. createRandomAccount reads the server
 * address and shows the optional loading dialog on the calling thread. A background thread then
 * runs the blocking POST in requestAccount, and the outcome is posted to the activity's UI thread.
 * There the dialog is dismissed before the callback runs. Any failure, from connecting to parsing
 * the JSON, ends in onFailed rather than an exception.
 */
package com.valtavo.msdk.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.valtavo.msdk.callback.XiPuRandomAccountCallback;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {
    /**
     * This value is used for both connecting and reading, so a silent server can hold a request
     * for about 20 seconds.
     */
    private static final int TIMEOUT_MS = 10000;
    private static NetworkUtil instance;

    public static NetworkUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new NetworkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the account server, whose address is the xp_account_server setting, for a new account
     * and password. The request runs off the main thread and the callback is called on the UI
     * thread. With showLoading, a loading dialog covers the activity until the answer comes.
     */
    public void createRandomAccount(final Activity activity, boolean showLoading, final XiPuRandomAccountCallback callback) {
        // The dialog is shown before the thread starts, so call this from the UI thread.
        final ProgressDialog loading = showLoading ? ProgressDialog.show(activity, null, null) : null;
        final String url = activity.getString(XiPuUtil.selectFindRes(activity, "string", "xp_account_server"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] account = null;
                String error = null;
                try {
                    account = requestAccount(url);
                } catch (Exception e) {
                    // toString keeps the class name, e.g. "java.io.IOException: account server
                    // answered 500".
                    error = e.toString();
                }
                // Exactly one of answer and msg is non-null, and that picks the callback below.
                final String[] answer = account;
                final String msg = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        if (answer != null) {
                            callback.onSuccess(answer[0], answer[1]);
                        } else {
                            callback.onFailed(msg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The server answers {"account": ..., "password": ...}.
     */
    private static String[] requestAccount(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the bodiless POST and waits; any status but 200, even another
            // 2xx, fails.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("account server answered " + connection.getResponseCode());
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
            JSONObject answer = new JSONObject(body.toString());
            // A missing key throws JSONException, which reaches onFailed like any other error.
            return new String[]{answer.getString("account"), answer.getString("password")};
        } finally {
            connection.disconnect();
        }
    }
}
