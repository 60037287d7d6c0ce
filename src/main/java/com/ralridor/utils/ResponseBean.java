package com.ralridor.utils;

/**
 * The status code and body text of one HTTP exchange, as HttpUtils fills them.
 */
public class ResponseBean {
    private int code;
    private String response;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
