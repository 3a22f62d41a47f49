/*
 * Named HTTP status codes for comparing response codes, covering success, a redirect, and client
 * and server errors.
 */
package com.soldera.http.client;

public class HttpCode {
    public  final static int CODE_SUCCESS = 200;
    /**
     * 302 marks a redirect, so the final location comes from the response.
     */
    public final static int  URL_REDIRECTION = 302;
    public final static int BAD_REQUEST=400;//请求错误
    public final static int UNAUTHORIZED=401;//未认证（签名错误）
    public final static int NOT_FOUND=404;//接口不存在
    public final static int METHOD_NOT_ALLOWED=405;//请求方法错误
    public final static int TOO_MANY_REQUESTS=429;//请求过多
    public final static int INTERNAL_SERVER_ERROR=500;//服务器内部错误
    public final static int SERVICE_UNAVAILABLE=503;//服务器不可用
}
