// Stand-in for OkGo 3 (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.callback;

import java.nio.charset.StandardCharsets;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return new String(response.body().bytes(), StandardCharsets.UTF_8);
    }
}
