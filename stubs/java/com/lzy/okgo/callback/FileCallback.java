// Stand-in for OkGo 3 (com.lzy.okgo), written from the app's callers: saves the body under <external storage>/download, named after the URL.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends Callback<File> {
    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        List<String> segments = response.request().url().pathSegments();
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        // Named only from the last URL path segment, whereas OkGo's FileCallback first tries the
        // Content-Disposition header and falls back to a generated name.
        File file = new File(dir, segments.get(segments.size() - 1));
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long current = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                current += n;
                final Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}
