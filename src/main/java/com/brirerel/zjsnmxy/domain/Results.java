/*
 * Read-only outcome with a success flag, which defaults to false, and an error message.
 */
package com.brirerel.zjsnmxy.domain;

/** 运行结果 */
public class Results {

    private boolean success;
    private String errMsg;

    public boolean getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
