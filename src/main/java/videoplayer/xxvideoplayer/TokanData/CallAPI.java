/*
 * Blocking HTTP GET helper for the app-store server. It builds the URL from the static BASE_URL
 * and an API name, reads the whole body, and then calls exactly one of the callback's outcomes
 * before it returns.
 */
package videoplayer.xxvideoplayer.TokanData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the app-store server. They run on the caller's thread.
 */
public class CallAPI {
    /** The server's base URL; a run or test points it at a local server. */
    public static String BASE_URL = "http://appstore.example/service/";

    /**
     * callGet calls exactly one method per request and never calls onCancelled.
     */
    public interface ResultCallBack {
        void onSuccess(int code, String response);

        void onFailure(int code, String response);

        void onCancelled();
    }

    /**
     * GETs BASE_URL + apiName: onSuccess for a 2xx answer, onFailure for any other answer and,
     * with code 0, for a connection error.
     */
    public static void callGet(String params, String apiName, boolean showProgress, ResultCallBack callBack) {
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + apiName).openConnection();
            code = connection.getResponseCode();
            // Answers of 400 and above carry their body on the error stream, which can be null; a
            // null stream leaves the body empty. For example, a 404 with an HTML page is read into
            // body and passed to onFailure with code 404.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; in != null && (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            body = out.toString("UTF-8");
            connection.disconnect();
        } catch (IOException e) {
            callBack.onFailure(0, e.toString());
            return;
        }
        if (code >= 200 && code < 300)
            callBack.onSuccess(code, body);
        else
            callBack.onFailure(code, body);
    }
}
