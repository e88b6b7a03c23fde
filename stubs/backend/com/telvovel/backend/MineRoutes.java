// Part of the backend stand-in: the endpoints of profile, coach, feedback, Discover, ads.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Profile fields, uploaded avatar and background (kept and served back under img.app.example),
 * coaches and their codes, the "hate" counter and feedback, Discover's activities and hot news,
 * and the ads of the main screen.
 */
class MineRoutes {

    static final String IMAGES = "http://img.app.example/";
    /** Profile fields of each user, beside the ones Backend.User holds. */
    private static final Map<User, Map<String, Object>> PROFILES = Collections.synchronizedMap(new WeakHashMap<>());

    private int nasty;

    MineRoutes(final Backend backend) {
        backend.on(APIURL.User_Upload_Icon, true, request -> {
            profile(request.user).put("Icon", upload(backend, request, "icon"));
            return profile(request.user);
        });
        backend.on(APIURL.USER_UPLOAD_BACKGROUND_IMAGE, true, request -> {
            profile(request.user).put("BackgroundImage", upload(backend, request, "background"));
            return profile(request.user);
        });
        backend.on(APIURL.USER_SETTING_NAME_CHANGE, true, request -> {
            if (request.param("UserName").trim().isEmpty()) throw new Refusal("NAME_NULL", "昵称不能为空");
            request.user.name = request.param("UserName");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Name", request.user.name);
            return data;
        });
        backend.on(APIURL.EDIT_USER_INFO, true, request -> {
            request.user.name = request.param("UserName");
            for (String field : new String[]{"Enterprise", "Hobby", "Description"}) {
                profile(request.user).put(field, request.param(field));
            }
            return null;
        });
        // type 1: careers, type 2: hobbies
        backend.on(APIURL.SETTING_TEXT, true, request -> {
            String[] names = "1".equals(request.param("type")) ? new String[]{"学生", "IT/互联网", "教师", "医生", "自由职业"}
                    : new String[]{"跑步", "骑行", "游泳", "登山", "瑜伽", "篮球"};
            List<Object> tags = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("Id", i + 1);
                tag.put("Name", names[i]);
                tags.add(tag);
            }
            return tags;
        });

        // Coaches: an applicant becomes a coach with a code students join with
        backend.on(APIURL.COACH, true, request -> {
            Map<String, Object> profile = profile(request.user);
            profile.put("IsCoach", true);
            profile.put("CoachName", request.param("Name"));
            profile.put("Code", "C" + (1000 + request.user.id));
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.CHECK_COACH_CODE, true, request -> {
            User coach = coach(backend, request.param("code"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserName", profile(coach).get("CoachName"));
            return data;
        });
        backend.on(APIURL.STUDENT, true, request -> {
            User coach = coach(backend, request.param("Code"));
            profile(request.user).put("IsStudent", true);
            profile(request.user).put("CoachUserId", coach.id);
            return new LinkedHashMap<>();
        });
        // The coach's web page: the code to hand out and the students who joined with it
        backend.on(APIURL.STUDENT_LIST, true, request -> {
            StringBuilder page = new StringBuilder("<html><body><h3>我的私教码：" + profile(request.user).get("Code") + "</h3><ul>");
            for (User user : backend.users.values()) {
                if (Integer.valueOf(request.user.id).equals(profile(user).get("CoachUserId"))) {
                    page.append("<li>").append(user.name).append("</li>");
                }
            }
            return page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });

        // Feedback and the "hate" counter (the app sends the new total)
        backend.on(APIURL.NASTY_COUNT, true, request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Count", nasty);
            return data;
        });
        backend.on(APIURL.FACEBACK_NASTY, true, request -> {
            nasty = (int) request.number("hit");
            return null;
        });
        backend.on(APIURL.FEED_BACK, true, request -> {
            if (request.param("Description").trim().isEmpty()) throw new Refusal("CONTENT_NULL", "请输入反馈内容");
            return null;
        });

        // Discover: official activities (banner) and hot news, paged; MethodType 4 is the year plan
        backend.on(APIURL.OFFICAL_ACTIVITY, true, request -> page(request, discover(backend, false)));
        backend.on(APIURL.HOT_MESSAGE_ACTIVITY, true, request -> page(request, discover(backend, true)));

        // The main screen's ad
        backend.on(APIURL.AD_LIST, true, request -> {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("AdId", "1");
            ad.put("Image", image(backend, "ad1"));
            ad.put("Url", "http://run3.service.example/activity/ad1");
            return Collections.singletonList(ad);
        });
    }

    /** The profile fields GET_USER_CURRENT_LOGIN adds for the user. */
    static Map<String, Object> profile(User user) {
        synchronized (PROFILES) {
            return PROFILES.computeIfAbsent(user, u -> {
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("Icon", "");
                profile.put("BackgroundImage", "");
                profile.put("IsCoach", false);
                profile.put("IsStudent", false);
                profile.put("CoachUserId", 0);
                profile.put("Enterprise", "");
                profile.put("Hobby", "");
                profile.put("Description", "");
                return profile;
            });
        }
    }

    private static User coach(Backend backend, String code) throws Refusal {
        for (User user : backend.users.values()) {
            if (!code.isEmpty() && code.equals(profile(user).get("Code"))) return user;
        }
        throw new Refusal("COACH_CODE_ERROR", "邀请码不存在");
    }

    private static List<Object> discover(Backend backend, boolean news) {
        List<Object> items = new ArrayList<>();
        String[] titles = news ? new String[]{"春季跑步注意事项", "年度目标计划上线"} : new String[]{"城市夜跑活动", "年计划挑战"};
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Title", titles[i]);
            item.put("Description", titles[i] + "，点击查看详情");
            item.put("Created", "2024-03-0" + (i + 1));
            item.put("Image", image(backend, (news ? "news" : "activity") + (i + 1)));
            item.put("MethodType", i == 1 ? 4 : 1);
            // An in-app page: WebActivity's deep link with the page and the link its share hands out
            String page = "http://run3.service.example/activity/" + (news ? "news" : "event") + (i + 1);
            item.put("Method", i == 1 ? "" : "telvovel://web.view?url=" + page + "&shareUrl=" + page.replace("run3.service", "share"));
            items.add(item);
        }
        return items;
    }

    private static List<Object> page(Request request, List<Object> all) {
        int size = (int) request.number("Size");
        int from = Math.min(all.size(), ((int) request.number("Index") - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Serves a small picture at img.app.example/<name>.png and returns its URL. */
    static String image(Backend backend, String name) {
        String url = IMAGES + name + ".png";
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // One colour from the name over the whole picture, so each picture shows as its own block.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) picture.setRGB(x, y, name.hashCode() | 0x808080);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.on(url, false, request -> png.toByteArray());
        return url;
    }

    private static final Pattern FILE_PART = Pattern.compile("name=\"([^\"]*)\"; filename=\"[^\"]*\"[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r\\n--", Pattern.DOTALL);

    /** Keeps the uploaded file of a multipart request and serves it back; returns its URL. */
    private static String upload(Backend backend, Request request, String kind) throws Refusal {
        Map<String, String> urls = uploads(backend, request, kind);
        if (urls.isEmpty()) throw new Refusal("FILE_NULL", "请选择图片");
        return urls.values().iterator().next();
    }

    /** Keeps every uploaded file of a multipart request and serves it back; returns their URLs by field name. */
    static Map<String, String> uploads(Backend backend, Request request, String kind) {
        Map<String, String> urls = new LinkedHashMap<>();
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the regex.
        Matcher m = FILE_PART.matcher(new String(request.body, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            if (m.group(2).isEmpty()) continue;
            byte[] file = m.group(2).getBytes(StandardCharsets.ISO_8859_1);
            String url = IMAGES + "upload/" + kind + request.user.id + "_" + System.nanoTime() + ".jpg";
            backend.on(url, false, r -> file);
            urls.put(m.group(1), url);
        }
        return urls;
    }
}
