// Stand-in for iFlytek MSC (a vendor download, not served by any registry): the app uses this type
// only as a callback; recognition itself runs over the app's own websocket client.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
