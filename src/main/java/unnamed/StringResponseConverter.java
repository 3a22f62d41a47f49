package unnamed;

import okhttp3.Response;

public abstract class StringResponseConverter extends ResponseConverter<String> {
    private ResponseStringParser convert = new ResponseStringParser();

    @Override
    public String convertResponse(Response response) {
        String sValue = this.convert.convertResponse(response);
        // The response is closed once it has been read, so callers must not read it again.
        response.close();
        return sValue;
    }
}
