// Stand-in for OkGo (not served by any registry here): reads the response body as a String.
package com.lzy.okgo.convert;

import java.io.IOException;

public class StringConvert {

    public String convertResponse(okhttp3.Response response) {
        try {
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
