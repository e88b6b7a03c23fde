// Part of the backend stand-in: the endpoints of the runners' circle.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Posts with their pictures, likes and comments; follows; notifications of a like or comment for
 * the post's author; likes and comments on the step ranking. Everything is keyed by user id.
 */
class CircleRoutes {

    private static final Map<Backend, CircleRoutes> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());

    static class Post {
        int id;
        int userId;
        String content;
        String created;
        List<String> images = new ArrayList<>();
        /** Liker ids, in order; a like's id is the liker's id. */
        Set<Integer> likes = new LinkedHashSet<>();
        List<Map<String, Object>> comments = new ArrayList<>();
    }

    static class Notice {
        int id;
        int toUserId;
        int fromUserId;
        int postId;
        String content;
        String created;
        boolean read;
    }

    private final Backend backend;
    private final List<Post> posts = Collections.synchronizedList(new ArrayList<>());
    private final List<Notice> notices = Collections.synchronizedList(new ArrayList<>());
    /** Who each user follows. */
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    /** Likers of each user's step ranking, and the comments of each ranking's room. */
    private final Map<Integer, Set<Integer>> rankLikes = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> rankComments = Collections.synchronizedList(new ArrayList<>());
    /** Users recommended at once, and the batch each user was shown last. */
    private static final int BATCH = 5;
    private final Map<Integer, Integer> batches = new ConcurrentHashMap<>();
    private int nextId = 1;

    CircleRoutes(final Backend backend) {
        this.backend = backend;
        BY_BACKEND.put(backend, this);

        // Timeline: my posts and those of the users I follow, newest first
        backend.on(APIURL.CIRCLE_LIST, true, request -> {
            List<Object> page = new ArrayList<>();
            for (Post post : page(timeline(request.user), request)) {
                page.add(post(post, request.user));
            }
            return page;
        });
        backend.on(APIURL.SHARE_CIRCLE, true, request -> {
            Post post = new Post();
            post.id = nextId();
            post.userId = request.user.id;
            post.content = request.param("Content");
            post.created = now();
            Map<String, String> uploads = MineRoutes.uploads(backend, request, "circle");
            for (int i = 0; uploads.containsKey("file" + i); i++) {
                post.images.add(uploads.get("file" + i));
            }
            if (post.content.isEmpty() && post.images.isEmpty()) throw new Refusal("CONTENT_NULL", "请输入分享内容");
            posts.add(post);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.CIRCLE_DETAIL, true, request -> post(find(request), request.user));
        // One call both likes and takes the like back
        backend.on(APIURL.CIRCLE_FAVORT, true, request -> {
            Post post = find(request);
            if (!post.likes.remove(request.user.id)) {
                post.likes.add(request.user.id);
                notify(post.userId, request.user, post, "赞了你的动态");
            }
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.CIRCLE_COMMENT, true, request -> {
            Post post = find(request);
            String content = request.param("Content").trim();
            if (content.isEmpty()) throw new Refusal("CONTENT_NULL", "评论内容不能为空");
            User to = user((int) request.number("ToUserId"));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("Id", nextId());
            comment.put("UserId", request.user.id);
            comment.put("UserName", request.user.name);
            comment.put("ToUserName", to == null ? "" : to.name);
            comment.put("Content", content);
            post.comments.add(comment);
            notify(post.userId, request.user, post, "评论了你：" + content);
            if (to != null && to.id != post.userId) notify(to.id, request.user, post, "回复了你：" + content);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.DETLTE_FOLLOW_TIMELINE, true, request -> {
            Post post = find(request);
            if (post.userId != request.user.id) throw new Refusal("NO_PERMISSION", "只能删除自己的动态");
            posts.remove(post);
            return new LinkedHashMap<>();
        });

        // Notifications: likes and comments of others on my posts
        backend.on(APIURL.CIRCLE_UNREAD_MSG_COUNT, true, request -> {
            List<Notice> unread = notices(request.user, false);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Count", unread.size());
            data.put("UserIcon", "");
            return data;
        });
        backend.on(APIURL.CIRCLE_UNREAD_MESSAGE_LIST, true, request -> {
            List<Notice> unread = notices(request.user, false);
            int count = (int) request.number("Count");
            List<Object> data = new ArrayList<>();
            for (Notice notice : unread.subList(0, count > 0 ? Math.min(count, unread.size()) : unread.size())) {
                notice.read = true;
                data.add(notice(notice));
            }
            return data;
        });
        backend.on(APIURL.CIRCLE_HIS_MESSAGE_LIST, true, request -> {
            List<Object> data = new ArrayList<>();
            for (Notice notice : page(notices(request.user, true), request)) {
                data.add(notice(notice));
            }
            return data;
        });

        // Profiles and follows
        backend.on(APIURL.OHTER_USER_INFO, true, request -> {
            User user = user((int) request.number("UserId"));
            if (user == null) throw new Refusal("USER_NOT_EXIST", "用户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserId", user.id);
            data.put("UserName", user.name);
            Map<String, Object> profile = MineRoutes.profile(user);
            data.put("UserIcon", profile.get("Icon"));
            data.put("Concern", following(request.user.id).contains(user.id));
            data.put("Enterprise", profile.get("Enterprise"));
            data.put("Hobby", profile.get("Hobby"));
            data.put("Description", profile.get("Description"));
            data.put("Citys", "");
            data.put("Mileage", user.todayStepMileage + user.todayRunMileage);
            Set<String> runDays = new HashSet<>();
            synchronized (user.runs) {
                for (Map<String, Object> run : user.runs) runDays.add(String.valueOf(run.get("Created")).substring(0, 10));
            }
            data.put("RunDay", runDays.size());
            data.put("ConcernCount", fans(user.id).size());
            data.put("CityEnabled", false);
            return data;
        });
        backend.on(APIURL.MINE_SPACE, true, request -> {
            List<Post> own = new ArrayList<>();
            for (Post post : newestFirst()) {
                if (post.userId == (int) request.number("UserId")) own.add(post);
            }
            List<Object> data = new ArrayList<>();
            for (Post post : page(own, request)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("DevelopmentId", post.id);
                item.put("Content", post.content);
                item.put("Created", post.created);
                item.put("UserName", user(post.userId).name);
                item.put("Image", images(post));
                data.add(item);
            }
            return data;
        });
        // One call both follows and unfollows
        backend.on(APIURL.FOLLOW_USER_CONCERN, true, request -> {
            User user = user((int) request.number("UserId"));
            if (user == null) throw new Refusal("USER_NOT_EXIST", "用户不存在");
            if (user.id == request.user.id) throw new Refusal("FOLLOW_SELF", "不能关注自己");
            if (!following(request.user.id).remove(user.id)) following(request.user.id).add(user.id);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.FOLLOW, true, request -> {
            List<Object> data = new ArrayList<>();
            for (Integer id : page(new ArrayList<>(following(request.user.id)), request)) {
                data.add(friend(user(id), true));
            }
            return data;
        });
        backend.on(APIURL.FANS, true, request -> {
            List<Object> data = new ArrayList<>();
            for (Integer id : page(fans(request.user.id), request)) {
                data.add(friend(user(id), following(request.user.id).contains(id)));
            }
            return data;
        });

        // Finding friends: recommended users, a search by name, the phone contacts
        // Recommended in batches: 换一批 gives the next one, after the last the first again
        backend.on(APIURL.RECOMMEND_FRIENDS, true, request -> recommend(request.user, 0));
        backend.on(APIURL.LOAD_RECOMMEND, true, request -> recommend(request.user, batches.getOrDefault(request.user.id, 0) + 1));
        backend.on(APIURL.SEARCH_USER, true, request -> {
            List<Object> data = new ArrayList<>();
            for (User user : others(request.user)) {
                if (user.name.contains(request.param("Name"))) {
                    data.add(recommended(user, following(request.user.id).contains(user.id)));
                }
            }
            return data;
        });
        backend.on(APIURL.FIND_CONTACT_LIST, true, request -> {
            Map<String, String> contacts = contacts(request);
            List<Object> data = new ArrayList<>();
            for (User user : others(request.user)) {
                if (contacts.containsKey(user.phone) && !following(request.user.id).contains(user.id)) {
                    data.add(contact(user, contacts.get(user.phone), 0));
                }
            }
            // No contact uses the app: other runners are recommended instead
            if (data.isEmpty()) {
                for (User user : others(request.user)) {
                    if (!following(request.user.id).contains(user.id)) data.add(contact(user, "", 1));
                }
            }
            return data;
        });
        backend.on(APIURL.PHONE_LIST, true, request -> {
            Map<String, String> contacts = contacts(request);
            List<Object> users = new ArrayList<>();
            for (User user : others(request.user)) {
                if (contacts.containsKey(user.phone)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("UserId", user.id);
                    item.put("UserName", user.name);
                    item.put("Icon", "");
                    item.put("ContactName", contacts.get(user.phone));
                    item.put("Concern", following(request.user.id).contains(user.id));
                    users.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ConcernUsers", users);
            return data;
        });
        backend.on(APIURL.CONTACT_FOLLOW, true, request -> {
            for (JsonElement user : new Gson().fromJson(request.param("data"), JsonObject.class).getAsJsonArray("Users")) {
                int id = user.getAsJsonObject().get("UserId").getAsInt();
                if (user(id) != null && id != request.user.id) following(request.user.id).add(id);
            }
            return new LinkedHashMap<>();
        });

        // Step ranking of me and the users I follow, by today's steps
        backend.on(APIURL.STEP_RANKING, true, request -> {
            List<Object> data = new ArrayList<>();
            for (User user : page(ranking(request.user), request)) {
                data.add(rank(user, request.user));
            }
            return data;
        });
        backend.on(APIURL.STEP_RANKING_NUMBER_ONE, true, request -> {
            User first = ranking(request.user).get(0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Id", first.id);
            data.put("UserId", first.id);
            data.put("UserName", first.name);
            data.put("UserIcon", "");
            data.put("BackgroundImage", "");
            data.put("Step", first.todayStep);
            data.put("CurrentUser", rank(request.user, request.user));
            return data;
        });
        backend.on(APIURL.STEP_RANK_LIKE, true, request -> {
            Set<Integer> likers = rankLikes((int) request.number("UserId"));
            if (!likers.remove(request.user.id)) likers.add(request.user.id);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.STEP_RANK_COMMENT_POST, true, request -> {
            String content = request.param("Content").trim();
            if (content.isEmpty()) throw new Refusal("CONTENT_NULL", "请输入留言内容");
            User to = user((int) request.number("ToUserId"));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("Id", nextId());
            comment.put("RoomId", (int) request.number("RoomId"));
            comment.put("UserId", request.user.id);
            comment.put("UserName", request.user.name);
            comment.put("UserIcon", "");
            comment.put("ToUserId", to == null ? 0 : to.id);
            comment.put("ToUserName", to == null ? "" : to.name);
            comment.put("ToUserIcon", "");
            comment.put("Content", content);
            comment.put("Created", now());
            rankComments.add(0, comment);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.STEP_RANK_COMMENT_LIST, true, request -> {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> comment : page(rankComments((int) request.number("RoomId")), request)) {
                Map<String, Object> item = new LinkedHashMap<>(comment);
                item.put("IsCurrentUser", comment.get("UserId").equals(request.user.id));
                data.add(item);
            }
            return data;
        });
    }

    private List<Object> recommend(User me, int batch) {
        List<Object> all = new ArrayList<>();
        for (User user : others(me)) {
            if (!following(me.id).contains(user.id)) all.add(recommended(user, false));
        }
        if (batch * BATCH >= all.size()) batch = 0;
        batches.put(me.id, batch);
        return new ArrayList<>(all.subList(batch * BATCH, Math.min(all.size(), (batch + 1) * BATCH)));
    }

    static CircleRoutes of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    /** Unread notifications of the user, for the messages' unread counts. */
    int unreadNotices(User user) {
        return notices(user, false).size();
    }

    private synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    User user(int id) {
        for (User user : backend.users.values()) {
            if (user.id == id) return user;
        }
        return null;
    }

    private List<User> others(User me) {
        List<User> others = new ArrayList<>();
        for (User user : backend.users.values()) {
            if (user.id != me.id) others.add(user);
        }
        others.sort((a, b) -> a.id - b.id);
        return others;
    }

    private Set<Integer> following(int userId) {
        return follows.computeIfAbsent(userId, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> entry : follows.entrySet()) {
            if (entry.getValue().contains(userId)) fans.add(entry.getKey());
        }
        return fans;
    }

    /** The part of the list that the request's 1-based Index and Size ask for. */
    private static <T> List<T> page(List<T> list, Request request) {
        int size = request.params.containsKey("Size") ? (int) request.number("Size") : 10;
        int from = Math.max(0, ((int) Math.max(1, request.number("Index")) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private List<Post> newestFirst() {
        List<Post> list;
        synchronized (posts) {
            list = new ArrayList<>(posts);
        }
        Collections.reverse(list);
        return list;
    }

    private List<Post> timeline(User me) {
        List<Post> list = new ArrayList<>();
        for (Post post : newestFirst()) {
            if (post.userId == me.id || following(me.id).contains(post.userId)) list.add(post);
        }
        return list;
    }

    private Post find(Request request) throws Refusal {
        for (Post post : newestFirst()) {
            if (post.id == (int) request.number("DevelopmentId")) return post;
        }
        throw new Refusal("DEVELOPMENT_NOT_EXIST", "动态已被删除");
    }

    private List<Object> images(Post post) {
        List<Object> images = new ArrayList<>();
        for (String name : post.images) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("Url", name);
            image.put("UrlMix", name);
            images.add(image);
        }
        return images;
    }

    private Map<String, Object> post(Post post, User me) {
        User author = user(post.userId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", post.id);
        item.put("UserId", post.userId);
        item.put("UserName", author.name);
        item.put("UserIcon", "");
        item.put("Content", post.content);
        item.put("Created", post.created);
        item.put("IsDelete", post.userId == me.id);
        item.put("Image", images(post));
        List<Object> likes = new ArrayList<>();
        synchronized (post.likes) {
            for (Integer id : post.likes) {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("Id", id);
                like.put("UserId", id);
                like.put("Name", user(id).name);
                likes.add(like);
            }
        }
        item.put("LikeUsers", likes);
        item.put("Messages", new ArrayList<>(post.comments));
        return item;
    }

    private void notify(int toUserId, User from, Post post, String content) {
        if (toUserId == from.id) return;
        Notice notice = new Notice();
        notice.id = nextId();
        notice.toUserId = toUserId;
        notice.fromUserId = from.id;
        notice.postId = post.id;
        notice.content = content;
        notice.created = now();
        notices.add(notice);
    }

    /** The user's notifications, newest first: the unread ones, or those already read. */
    private List<Notice> notices(User user, boolean read) {
        List<Notice> list = new ArrayList<>();
        synchronized (notices) {
            for (Notice notice : notices) {
                if (notice.toUserId == user.id && notice.read == read) list.add(0, notice);
            }
        }
        return list;
    }

    private Map<String, Object> notice(Notice notice) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ReadId", notice.id);
        item.put("UserId", notice.fromUserId);
        item.put("UserName", user(notice.fromUserId).name);
        item.put("UserIcon", "");
        item.put("Content", notice.content);
        item.put("Created", notice.created);
        item.put("DevelopmentId", notice.postId);
        return item;
    }

    private static Map<String, Object> friend(User user, boolean concern) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("UserId", user.id);
        item.put("UserName", user.name);
        item.put("UserIcon", "");
        item.put("Description", "");
        item.put("Concern", concern);
        return item;
    }

    private static Map<String, Object> recommended(User user, boolean followed) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("UserId", user.id);
        item.put("UserName", user.name);
        item.put("Icon", "");
        item.put("is_follows", followed);
        return item;
    }

    /** The uploaded contacts ({"Users":[{"Mobile","ContactName"}]}) by phone number. */
    private static Map<String, String> contacts(Request request) {
        Map<String, String> contacts = new LinkedHashMap<>();
        JsonObject data = new Gson().fromJson(request.param("data"), JsonObject.class);
        if (data != null && data.has("Users")) {
            for (JsonElement user : data.getAsJsonArray("Users")) {
                JsonObject contact = user.getAsJsonObject();
                contacts.put(contact.get("Mobile").getAsString(), contact.has("ContactName") ? contact.get("ContactName").getAsString() : "");
            }
        }
        return contacts;
    }

    private static Map<String, Object> contact(User user, String contactName, int type) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Mobile", type == 0 ? user.phone : "");
        item.put("ContactName", contactName);
        item.put("UserId", user.id);
        item.put("UserName", user.name);
        item.put("Icon", "");
        item.put("Type", type);
        return item;
    }

    private List<User> ranking(User me) {
        List<User> list = new ArrayList<>();
        list.add(me);
        for (Integer id : new HashSet<>(following(me.id))) {
            list.add(user(id));
        }
        list.sort((a, b) -> b.todayStep != a.todayStep ? b.todayStep - a.todayStep : a.id - b.id);
        return list;
    }

    private Set<Integer> rankLikes(int userId) {
        return rankLikes.computeIfAbsent(userId, id -> Collections.synchronizedSet(new HashSet<>()));
    }

    private List<Map<String, Object>> rankComments(int roomId) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (rankComments) {
            for (Map<String, Object> comment : rankComments) {
                if (comment.get("RoomId").equals(roomId)) list.add(comment);
            }
        }
        return list;
    }

    private Map<String, Object> rank(User user, User me) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Ranking", ranking(me).indexOf(user) + 1);
        item.put("Id", user.id);
        item.put("UserId", user.id);
        item.put("UserName", user.name);
        item.put("UserIcon", "");
        item.put("Step", user.todayStep);
        item.put("Like", rankLikes(user.id).size());
        item.put("IsLike", rankLikes(user.id).contains(me.id));
        item.put("Comment", rankComments(user.id).size());
        return item;
    }
}
