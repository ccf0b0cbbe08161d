/*
 * Write-only request holding a phone number, an image code and a session id. Only setters are
 * declared.
 */
package com.brirerel.zjsnmxy.domain;

/** 短信验证码 */
public class SMSVerify {

    private String phone;
    private String imageCode;
    private String sessionId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
