// Part of the backend stand-in: the endpoints of register, reset password, third-party login, change password and phone, linked accounts, settings.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountRoutes {

    /** The SMS outbox: the last code sent to each phone, read by tests as the user reads an SMS. */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** Third-party accounts ("OAuth2Type:OpenId") and the user each belongs to. */
    private static final Map<String, User> linked = new ConcurrentHashMap<>();
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Phones and users that passed a code or password check, allowed the next step once. */
    private static final Set<String> resetChecked = ConcurrentHashMap.newKeySet();
    private static final Set<Integer> passwordChecked = ConcurrentHashMap.newKeySet();
    private static final Set<Integer> phoneChecked = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, int[]> messageSetting = new ConcurrentHashMap<>();
    private static final Set<Integer> cityHidden = ConcurrentHashMap.newKeySet();
    private static final Random random = new Random();
    private static final Gson gson = new Gson();

    AccountRoutes(final Backend backend) {
        // One backend at a time: a new one starts with no codes, links or settings.
        SMS.clear();
        linked.clear();
        tokens.clear();
        resetChecked.clear();
        passwordChecked.clear();
        phoneChecked.clear();
        messageSetting.clear();
        cityHidden.clear();

        // Register: a code by phone, then an AES-wrapped request signed with a token
        backend.on(APIURL.USER_REGISTER_SEND_MOBILE_CODE, false, request -> sendCode(backend, request.param("mobile"), false));
        backend.on(APIURL.REGISTER_TOKEN, false, request -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return map("Token", token);
        });
        backend.on(APIURL.REGISTER_SEND_CODE, false, request -> {
            JsonObject data = decrypt(request, NativeUtils.getSMSKeyAES(""));
            checkSign(data);
            return sendCode(backend, text(data, "AccountNumber"), false);
        });
        backend.on(APIURL.REGISTER_DONE, false, request -> {
            JsonObject data = decrypt(request, NativeUtils.getSMSKeyAES(""));
            checkSign(data);
            String mobile = text(data, "Mobile");
            if (backend.users.containsKey(mobile)) throw new Refusal("MOBILE_EXIST", "该手机号已注册");
            checkCode(mobile, text(data, "Code"));
            backend.addUser(mobile, text(data, "Password"));
            return map();
        });

        // Forgotten password: code, check, new password
        backend.on(APIURL.RESET_PASSWORD_SEND_CODE, false, request ->
                sendCode(backend, text(decrypt(request, NativeUtils.getResetKey("")), "Mobile"), true));
        backend.on(APIURL.RESET_PASSWORD_CHECK_CODE, false, request -> {
            JsonObject data = decrypt(request, NativeUtils.getResetKey(""));
            checkCode(text(data, "Mobile"), text(data, "Code"));
            resetChecked.add(text(data, "Mobile"));
            return map();
        });
        backend.on(APIURL.RESET_PASSWORD_RESET, false, request -> {
            JsonObject data = decrypt(request, NativeUtils.getResetKey(""));
            String mobile = text(data, "Mobile");
            if (!resetChecked.remove(mobile)) throw new Refusal("CODE_ERROR", "请先验证手机号");
            backend.users.get(mobile).password = text(data, "NewPassword");
            return map();
        });

        // Third-party login: check, register when new, log in
        // QQ's own sign-in service (a plain stand-in): the account behind an access token
        backend.on("https://graph.qq.com/oauth2.0/me", false, request -> ("callback( {\"openid\":\""
                + request.param("access_token") + "\",\"unionid\":\"union-" + request.param("access_token") + "\"} );")
                .getBytes(StandardCharsets.UTF_8));
        backend.on(APIURL.USER_THIRD_ACCOUNT_CHECK, false, request -> {
            // An unknown account is refused silently: the app then registers it.
            if (!linked.containsKey(thirdKey(request))) throw new Refusal("OAUTH2_NOT_EXIST", null);
            return map();
        });
        backend.on(APIURL.USER_THIRD_REGISTER, false, request -> {
            if (linked.containsKey(thirdKey(request))) throw new Refusal("OAUTH2_EXIST", "该账号已注册");
            // No phone yet: the user is filed under the third-party key until a phone is bound.
            User user = new User(backend.users.size() + 1, "", "");
            user.name = request.param("NickName");
            backend.users.put(thirdKey(request), user);
            linked.put(thirdKey(request), user);
            return map();
        });
        backend.on(APIURL.USER_THIRD_LOGIN, false, request -> {
            User user = linked.get(thirdKey(request));
            if (user == null) throw new Refusal("OAUTH2_NOT_EXIST", "账号未注册");
            return map("Sign", backend.signIn(user));
        });

        // Settings: password, phone, linked accounts
        backend.on(APIURL.USER_SETTING_PASSWORD_CHECK, true, request -> {
            if (!request.user.password.equals(request.param("Password"))) throw new Refusal("PASSWORD_ERROR", "原密码错误");
            passwordChecked.add(request.user.id);
            return map();
        });
        backend.on(APIURL.USER_SETTING_PASSWORD_CHANGE, true, request -> {
            if (!passwordChecked.remove(request.user.id)) throw new Refusal("PASSWORD_ERROR", "请先验证原密码");
            request.user.password = request.param("Password");
            return map();
        });
        backend.on(APIURL.USER_SETTING_MOBILE_CODE_SEND, true, request -> {
            if (request.user.phone.isEmpty()) throw new Refusal("MOBILE_NULL", "未绑定手机号");
            return sendCode(backend, request.user.phone, true);
        });
        backend.on(APIURL.USER_SETTING_MOBILE_CODE_CHECK, true, request -> {
            checkCode(request.user.phone, request.param("Code"));
            phoneChecked.add(request.user.id);
            return map();
        });
        backend.on(APIURL.USER_SETTING_MOBILE_BIND_CODE_SEND, true, request -> {
            if (!phoneChecked.contains(request.user.id)) throw new Refusal("CODE_ERROR", "请先验证原手机号");
            return sendCode(backend, request.param("Mobile"), false);
        });
        backend.on(APIURL.USER_SETTING_MOBILE_BIND, true, request -> {
            if (!phoneChecked.contains(request.user.id)) throw new Refusal("CODE_ERROR", "请先验证原手机号");
            String mobile = request.param("Mobile");
            checkCode(mobile, request.param("Code"));
            phoneChecked.remove(request.user.id);
            changePhone(backend, request.user, mobile);
            return map();
        });
        // A phone for an account that has none (signed up through a third party), with a password
        backend.on(APIURL.USER_SETTING_MOBILE_NEW_BIND_CODE_SEND, true, request ->
                sendCode(backend, text(decrypt(request, NativeUtils.getV3001SMSKeyAES()), "Mobile"), false));
        backend.on(APIURL.USER_SETTING_MOBILE_NEW_BIND, true, request -> {
            JsonObject data = decrypt(request, NativeUtils.getV3001SMSKeyAES());
            String mobile = text(data, "Mobile");
            checkCode(mobile, text(data, "Code"));
            changePhone(backend, request.user, mobile);
            request.user.password = text(data, "PassWord");
            return map();
        });
        backend.on(APIURL.USER_SETTING_THIRD_BIND, true, request -> {
            User owner = linked.get(thirdKey(request));
            if (owner != null && owner != request.user) throw new Refusal("OAUTH2_EXIST", "该账号已关联其他用户");
            if (!linkedOpenId(request.user, request.param("OAuth2Type")).isEmpty()) throw new Refusal("OAUTH2_EXIST", "已关联同类账号，请先解除绑定");
            linked.put(thirdKey(request), request.user);
            return map();
        });
        backend.on(APIURL.USER_SETTING_THREE_BIND_REMOVE, true, request -> {
            String type = request.param("OAuth2Type");
            String openId = linkedOpenId(request.user, type);
            if (openId.isEmpty()) throw new Refusal("OAUTH2_NOT_EXIST", "未关联该账号");
            linked.remove(type + ":" + openId);
            return map();
        });

        // Settings: message time window and showing cities on the profile
        backend.on(APIURL.GET_MESSAGE_RECEIVE_SETTING, true, request -> {
            int[] setting = messageSetting.getOrDefault(request.user.id, new int[]{1, 8, 0});
            return map("IsStart", setting[0], "Hour", setting[1], "Minute", setting[2]);
        });
        backend.on(APIURL.SET_MESSAGE_RECEIVE_SETTING, true, request -> {
            messageSetting.put(request.user.id, new int[]{(int) request.number("IsStart"), (int) request.number("Hour"), (int) request.number("Minute")});
            return map();
        });
        backend.on(APIURL.IS_SHOW_CITY_SETTING, true, request -> map("Enabled", !cityHidden.contains(request.user.id)));
        backend.on(APIURL.CHANGE_SETTING_SHOW_CITY, true, request -> {
            // The request carries nothing: the server flips the setting.
            if (!cityHidden.remove(request.user.id)) cityHidden.add(request.user.id);
            return map();
        });
    }

    /** Test fixture: a third-party account (OAuth2Type "1" QQ, "2" Weibo, "3" WeChat) already linked to the user. */
    public static void link(String type, String openId, User user) {
        linked.put(type + ":" + openId, user);
    }

    /** The QQ, WeiBo and WeiXin open ids linked to the user ("" when none), as the user data carries them. */
    public static Map<String, Object> linkedAccounts(User user) {
        return map("QQ", linkedOpenId(user, "1"), "WeiBo", linkedOpenId(user, "2"), "WeiXin", linkedOpenId(user, "3"));
    }

    private static String linkedOpenId(User user, String type) {
        for (Map.Entry<String, User> entry : linked.entrySet()) {
            if (entry.getValue() == user && entry.getKey().startsWith(type + ":")) return entry.getKey().substring(type.length() + 1);
        }
        return "";
    }

    private static String thirdKey(Request request) {
        return request.param("OAuth2Type") + ":" + request.param("OpenId");
    }

    /** Sends a new code to a phone that must (reset, change) or must not (register, bind) be registered. */
    private static Object sendCode(Backend backend, String mobile, boolean registered) throws Refusal {
        if (!mobile.matches("1\\d{10}")) throw new Refusal("MOBILE_ERROR", "手机号格式不正确");
        if (registered && !backend.users.containsKey(mobile)) throw new Refusal("MOBILE_NOT_EXIST", "该手机号未注册");
        if (!registered && backend.users.containsKey(mobile)) throw new Refusal("MOBILE_EXIST", "该手机号已注册");
        SMS.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return map();
    }

    private static void checkCode(String mobile, String code) throws Refusal {
        if (code.isEmpty() || !code.equals(SMS.get(mobile))) throw new Refusal("CODE_ERROR", "验证码错误");
        SMS.remove(mobile);
    }

    private static void changePhone(Backend backend, User user, String mobile) throws Refusal {
        if (backend.users.containsKey(mobile)) throw new Refusal("MOBILE_EXIST", "该手机号已注册");
        backend.users.values().remove(user);
        user.phone = mobile;
        backend.users.put(mobile, user);
    }

    /** The request's "data": JSON the app encrypted with AES/ECB/PKCS5Padding, the key's bytes padded to 16. */
    private static JsonObject decrypt(Request request, String key) throws Refusal {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(request.param("data")));
            return gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new Refusal("DATA_ERROR", "参数错误");
        }
    }

    /** The sign is the MD5 of a token this server handed out, "_" and the sign key. */
    private static void checkSign(JsonObject data) throws Refusal {
        for (String token : tokens) {
            if (md5(token + "_" + NativeUtils.getSMSKeySign("")).equals(text(data, "Sign"))) return;
        }
        throw new Refusal("SIGN_ERROR", "请求已失效，请重试");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject data, String name) {
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : "";
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }
}
