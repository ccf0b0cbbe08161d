/*
 * Describes one request: its URL, its method and its parameters, together with the ThreadMessage
 * that travels back with the result. The thread-message constructor builds the URL from the
 * configured base URL plus the operate code's resource string, and maps the message's type text to
 * HttpType.
 */
package com.mg.core.net;

import com.mg.core.utils.BaseViewUtil;

import java.util.IdentityHashMap;
import java.util.Map;

public class HttpEntity {
    public enum HttpType {
        /**
         * POSTBODY sends the PostBodyJsonData parameter as a JSON body and turns the other
         * parameters into headers.
         */
        GET, POST,POSTBODY
    }

    public static final String PostBodyJsonData = "PostBodyJsonData";
    public static final String Cookie = "Cookie";

    private HttpType httpType;
    /**
     * Keys are compared by reference, so together with addParam the same name can be added more
     * than once. For example, addParam("id","1") and then addParam("id","2") give two entries, and
     * a GET turns them into "?&id=1&id=2".
     */
    private IdentityHashMap<String, String> paramMap = new IdentityHashMap<String, String>();
    private String url;

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    private ThreadMessage threadMessage;

    public HttpEntity() {

    }

    public HttpEntity(ThreadMessage threadMessage) {
        // 设置URL
        String baseUrl = BaseViewUtil
                .getInterfaceUitls("getBaseUrl");
        url = baseUrl + threadMessage.getOperateCode().getResString();
        this.threadMessage = threadMessage;
        // Only exactly "POST" or "GET" select those types; any other text, such as "post", selects
        // POSTBODY.
        if(threadMessage.getHttpType().equals("POST"))
            this.httpType=HttpType.POST;
        else if(threadMessage.getHttpType().equals("GET"))
            this.httpType=HttpType.GET;
        else
            this.httpType=HttpType.POSTBODY;
    }

    /**
     * @return the threadMessage
     */
    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    /**
     * @param threadMessage the threadMessage to set
     */
    public void setThreadMessage(ThreadMessage threadMessage) {
        this.threadMessage = threadMessage;
    }

    /**
     * @return the httpType
     */
    public HttpType getHttpType() {
        return httpType;
    }

    /**
     * @param httpType the httpType to set
     */
    public void setHttpType(HttpType httpType) {
        this.httpType = httpType;
    }

    /**
     * @return the paramMap
     */
    public Map<String, String> getParamMap() {
        return paramMap;
    }

    /**
     * @param paramMap the paramMap to set
     */
    public void setParamMap(IdentityHashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public void addParam(String name, String value) {
        // The new String gives every call a distinct key object, so repeated names are never
        // merged in the identity map.
        this.paramMap.put(new String(name), value);
    }
}
