/*
 * Serves a canned response in place of a network call. The asset file named after the operate
 * code's enum name plus ".json" is read and handed, with the request's thread message, to
 * HttpService.receiveResult on the calling thread. Any exception is swallowed, and then no result
 * is delivered.
 */
package com.mg.core.data;

import com.mg.core.net.HttpEntity;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.HttpService;
import com.mg.core.net.OperateCode;
import com.mg.core.utils.BaseViewUtil;

/**
 * 读取本地json 数据
 */
public class LocalData {
    public static void getDebugJson(HttpEntity entity) {
        try {
            HttpReturnMessage message = new HttpReturnMessage();
            message.setThreadMessage(entity.getThreadMessage());
            OperateCode operateCode = entity.getThreadMessage().getOperateCode();
            String fileStr = operateCode.name() + ".json";
            // 读取文件 加载到内存中
            String content = BaseViewUtil.readAssetsFileString(fileStr);
            message.setResultContent(content);
            HttpService.receiveResult(message);
        } catch (Exception e) {
        }
    }
}
