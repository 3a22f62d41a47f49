/*
 * Callback base that turns an OkHttp response into its body text with StringConvert and then
 * closes the response; subclasses supply the remaining callbacks.
 */
package unnamed;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class StringResponseConverter extends AbsCallback<String> {
    private StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(Response response) {
        String body = this.convert.convertResponse(response);
        response.close();
        return body;
    }
}
