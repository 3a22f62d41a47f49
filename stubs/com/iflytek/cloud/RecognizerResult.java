// Stand-in for iFlytek MSC (a vendor download, not served by any registry): a recognition result,
// carrying the result text.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
