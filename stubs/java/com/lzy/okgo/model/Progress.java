// Stand-in for OkGo 3 (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
