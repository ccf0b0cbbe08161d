/*
 * Collects registration input (phone, verification code, invite code, name and store area) through
 * setters only. No getters are declared, so the values cannot be read back through this class.
 */
package com.brirerel.zjsnmxy.domain;

/** 注册 */
public class Register {

    private String tel;
    private String verifyCode;
    private String inviteCode;
    private String name;
    private String storeArea;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }
}
