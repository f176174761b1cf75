// Stand-in for com.xdlm.basemodule.utils.DownloadUtils: downloads a URL to a file on a background thread (OkHttp).
package com.xdlm.basemodule.utils;

import com.xdlm.basemodule.http.HttpUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtils {
    public interface DownloadCallback {
        void complete(boolean ok, String message, File file, DownloadSet set);

        void progress(int percent);
    }

    public static class DownloadSet {
        private final String url;
        private final String savePath;

        public DownloadSet(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        public String getUrl() {
            return url;
        }

        public String getSavePath() {
            return savePath;
        }
    }

    /** Both callbacks run on the download thread. */
    public static void downloadFile(DownloadSet set, DownloadCallback callback) {
        new Thread(() -> {
            File file = new File(set.getSavePath());
            String error = null;
            try (Response response = HttpUtil.getInstant().newCall(new Request.Builder().url(set.getUrl()).build()).execute()) {
                if (!response.isSuccessful()) {
                    error = "HTTP " + response.code();
                } else {
                    save(response.body(), file, callback);
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            if (error == null) {
                callback.complete(true, "下载成功", file, set);
            } else {
                callback.complete(false, "下载失败：" + error, null, set);
            }
        }).start();
    }

    private static void save(ResponseBody body, File file, DownloadCallback callback) throws IOException {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) callback.progress((int) (done * 100 / total));
            }
        }
    }

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String inputStream2String(InputStream in) {
        // Lines are joined without breaks, so callers can match tags across them with ".*?".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
            return out.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
