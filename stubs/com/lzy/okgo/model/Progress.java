// Stand-in for OkGo (not served by any registry here): download progress; totalSize is -1 when the
// server sends no length.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long totalSize;
}
