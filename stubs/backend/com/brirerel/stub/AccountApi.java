package com.brirerel.stub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backend, account part: sign-in, captcha images and SMS codes, registration, password
 * reset and change, on ShopServer.accounts. No SMS is sent: every code (and a new account's
 * password) is printed, and tests read them through the getters below.
 */
public class AccountApi {

    /** captcha by sessionId */
    static final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** SMS code by phone */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static final Random RANDOM = new Random();

    public static String captchaOf(String sessionId) {
        return captchas.get(sessionId);
    }

    public static String smsCodeOf(String tel) {
        return smsCodes.get(tel);
    }

    /** A registered account's password (a new one gets it by SMS). */
    public static String passwordOf(String tel) {
        return ShopServer.accounts.get(tel).get("password").getAsString();
    }

    static void register(ShopServer s) {
        captchas.clear();
        smsCodes.clear();

        s.route("/api/UserLogin", c -> {
            JsonObject account = ShopServer.accounts.get(c.param("tel"));
            if (account == null || !account.get("password").getAsString().equals(c.param("password"))) {
                c.fail("用户名或密码错误");
                return;
            }
            c.signIn(account.get("tel").getAsString());
            JsonObject user = account.deepCopy();
            user.remove("password");
            c.data(user);
        });

        s.route("/Shared/VerificationCode.ashx", c -> {
            // One code per sessionId: the app fetches the same image again as its thumbnail.
            String code = captchas.computeIfAbsent(c.param("sessionId"), k -> digits(4));
            System.out.println("[captcha] " + c.param("sessionId") + " " + code);
            c.png();
        });

        // 图片验证码对了才发短信
        s.route("/api/setSMSVerify", c -> {
            JsonObject b = c.body();
            String captcha = captchas.get(str(b, "sessionId"));
            if (captcha == null || !captcha.equalsIgnoreCase(str(b, "imageCode"))) {
                c.fail("图片验证码错误");
                return;
            }
            String code = digits(6);
            smsCodes.put(str(b, "phone"), code);
            System.out.println("[sms] " + str(b, "phone") + " 验证码 " + code);
            c.raw("success");
        });

        s.route("/api/setRegister", c -> {
            JsonObject b = c.body();
            String tel = str(b, "tel");
            if (!checkSms(c, tel, str(b, "verifyCode"))) return;
            if (ShopServer.accounts.containsKey(tel)) {
                c.fail("该手机号已注册");
                return;
            }
            JsonObject account = new JsonObject();
            account.addProperty("tel", tel);
            account.addProperty("password", digits(6));
            account.addProperty("id", String.valueOf(1001 + ShopServer.accounts.size()));
            account.addProperty("name", str(b, "name"));
            account.addProperty("storeName", "");
            account.addProperty("regionId", "");
            account.addProperty("regionName", str(b, "storeArea"));
            account.addProperty("inviteCode", "");
            account.addProperty("referrer", referrer(str(b, "inviteCode")));
            ShopServer.accounts.put(tel, account);
            System.out.println("[sms] " + tel + " 登录密码 " + account.get("password").getAsString());
            c.raw("success");
        });

        s.route("/api/setForgetPassword", c -> {
            JsonObject b = c.body();
            String tel = str(b, "tel");
            if (!checkSms(c, tel, str(b, "verifyCode"))) return;
            JsonObject account = ShopServer.accounts.get(tel);
            if (account == null) {
                c.fail("该手机号未注册");
                return;
            }
            account.addProperty("password", str(b, "password"));
            c.raw("success");
        });

        s.route("/api/setPassword", c -> {
            if (!c.needUser()) return;
            JsonObject b = c.body();
            JsonObject account = ShopServer.accounts.get(c.user());
            if (!account.get("password").getAsString().equals(str(b, "password"))) {
                c.fail("原密码错误");
                return;
            }
            account.addProperty("password", str(b, "newPassword"));
            c.ok();
        });
    }

    static boolean checkSms(ShopServer.Call c, String tel, String code) throws Exception {
        if (!code.equals(smsCodes.get(tel))) {
            c.fail("短信验证码错误");
            return false;
        }
        return true;
    }

    /** 填的手机号或邀请码所属账号的手机号, 没有为"" */
    static String referrer(String code) {
        for (JsonObject acc : ShopServer.accounts.values()) {
            if (!code.isEmpty() && (code.equals(str(acc, "tel")) || code.equals(str(acc, "inviteCode")))) return str(acc, "tel");
        }
        return "";
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String str(JsonObject o, String f) {
        return o.has(f) ? o.get(f).getAsString() : "";
    }
}
