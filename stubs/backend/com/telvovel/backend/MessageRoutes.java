// Part of the backend stand-in: the endpoints of messages.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Private chat rooms between two users, each message unread for its receiver until the room is
 * opened; the customer-service chat of each user, with the replies a test writes as the service
 * ({@link #reply}); system messages (type 0) and notifications (type 1) that a test posts with
 * {@link #post}, each unread until listed.
 */
public class MessageRoutes {

    private static final Map<Backend, MessageRoutes> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());

    static class Room {
        int id;
        int userA;
        int userB;
        List<Message> messages = new ArrayList<>();
    }

    static class Message {
        int id;
        int fromUserId;
        String content;
        String image;
        String created;
        boolean read;
    }

    private final Backend backend;
    private final List<Room> rooms = Collections.synchronizedList(new ArrayList<>());
    /** Each user's customer-service messages, oldest first. */
    private final Map<Integer, List<Message>> service = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Map<String, Object>> notices = Collections.synchronizedList(new ArrayList<>());
    private int nextId = 1;

    MessageRoutes(final Backend backend) {
        this.backend = backend;
        BY_BACKEND.put(backend, this);

        backend.on(APIURL.UNREAD_MESSAGE_COUNT, true, request -> {
            int chat = 0;
            for (Room room : rooms(request.user)) {
                chat += unread(room, request.user);
            }
            int circle = CircleRoutes.of(backend).unreadNotices(request.user);
            int notify = unreadNotices(request.user, 1);
            int system = unreadNotices(request.user, 0);
            int service = 0;
            for (Message message : newestFirst(service(request.user))) {
                if (message.fromUserId != request.user.id && !message.read) service++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Count", chat + notify + system + service);
            data.put("NoifyCount", notify);
            data.put("SpaceReadCount", circle);
            data.put("ChatRoomReadCount", chat);
            data.put("CustomerServiceCount", service);
            data.put("MessageCount", system);
            return data;
        });

        // Private chat rooms
        backend.on(APIURL.CHATTING_LIST, true, request -> {
            List<Room> mine = rooms(request.user);
            mine.removeIf(room -> room.messages.isEmpty());
            mine.sort((a, b) -> last(b).id - last(a).id);
            List<Object> data = new ArrayList<>();
            for (Room room : page(mine, request)) {
                User other = user(room.userA == request.user.id ? room.userB : room.userA);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ToUserId", other.id);
                item.put("ToUserName", other.name);
                item.put("ToUserIcon", "");
                item.put("LastContent", last(room).content.isEmpty() ? "[图片]" : last(room).content);
                item.put("LastTime", last(room).created);
                item.put("ReadCount", unread(room, request.user));
                data.add(item);
            }
            return data;
        });
        backend.on(APIURL.CHATTING_ROOM_ID, true, request -> {
            User other = user((int) request.number("ToUserId"));
            if (other == null) throw new Refusal("USER_NOT_EXIST", "用户不存在");
            if (other.id == request.user.id) throw new Refusal("CHAT_SELF", "不能和自己聊天");
            Room room = null;
            for (Room mine : rooms(request.user)) {
                if (mine.userA == other.id || mine.userB == other.id) room = mine;
            }
            if (room == null) {
                room = new Room();
                room.id = nextId();
                room.userA = request.user.id;
                room.userB = other.id;
                rooms.add(room);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("RoomId", room.id);
            data.put("UserName", other.name);
            data.put("UserIcon", "");
            return data;
        });
        // Opening a room reads the other user's messages
        backend.on(APIURL.CHATTING_ROOM_MESSAGE, true, request -> {
            Room room = room(request);
            List<Object> data = new ArrayList<>();
            synchronized (room.messages) {
                for (Message message : room.messages) {
                    if (message.fromUserId != request.user.id) message.read = true;
                }
                for (Message message : page(newestFirst(room.messages), request)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("AnswerType", message.fromUserId == request.user.id ? 0 : 1);
                    item.put("Content", message.content);
                    item.put("Image", message.image);
                    item.put("Datetime", message.created);
                    data.add(item);
                }
            }
            return data;
        });
        backend.on(APIURL.CHATTING_SEND_MESSAGE, true, request -> {
            Room room = room(request);
            room.messages.add(message(request, "Content", MineRoutes.uploads(backend, request, "chat").getOrDefault("file", "")));
            return new LinkedHashMap<>();
        });

        // Customer service: listing reads the service's replies
        backend.on(APIURL.IM_LIST_MESSAGE, true, request -> {
            List<Object> data = new ArrayList<>();
            for (Message message : service(request.user)) {
                if (message.fromUserId != request.user.id) message.read = true;
            }
            for (Message message : page(newestFirst(service(request.user)), request)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ConsultativeAnswerId", message.id);
                item.put("Image", message.image);
                item.put("Content", message.content);
                item.put("Type", message.fromUserId == request.user.id ? 0 : 1);
                item.put("UserId", request.user.id);
                item.put("UserName", request.user.name);
                item.put("UserIcon", "");
                item.put("Created", message.created);
                data.add(item);
            }
            return data;
        });
        backend.on(APIURL.IM_SEND_MESSAGE, true, request -> {
            service(request.user).add(message(request, "Content", request.param("Image")));
            return new LinkedHashMap<>();
        });
        // An uploaded picture is kept and served; its URL is sent with the message
        backend.on(APIURL.IM_UPLOAD_IMAGE, true, request -> {
            String url = MineRoutes.uploads(backend, request, "service").get("file");
            if (url == null) throw new Refusal("FILE_NULL", "请选择图片");
            return url;
        });

        // System messages and notifications
        backend.on(APIURL.FIND_MESSAGE_LIST, true, request -> notices(request, 0));
        backend.on(APIURL.FIND_NOTIF_LIST, true, request -> notices(request, 1));
    }

    public static MessageRoutes of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    /**
     * Posts a system message (type 0) or notification (type 1) to a user. method is a link the
     * app opens (a URI or an in-app tab), else detailUrl a web page.
     */
    public void post(User to, int type, String title, String content, String method, String detailUrl) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", nextId());
        item.put("ToUserId", to.id);
        item.put("Title", title);
        item.put("Content", content);
        item.put("Url", detailUrl);
        item.put("Type", type);
        item.put("Read", 0);
        item.put("CreateTime", CircleRoutes.now());
        item.put("Image", "");
        item.put("DetailUrl", detailUrl);
        item.put("Method", method);
        notices.add(0, item);
    }

    /** A reply of the customer service (user id 0) in the user's customer-service chat. */
    public void reply(User to, String content) {
        Message message = new Message();
        message.id = nextId();
        message.content = content;
        message.image = "";
        message.created = CircleRoutes.now();
        service(to).add(message);
    }

    private synchronized int nextId() {
        return nextId++;
    }

    private User user(int id) {
        for (User user : backend.users.values()) {
            if (user.id == id) return user;
        }
        return null;
    }

    /** Pages of 10 by the 1-based Index (or pageIndex) the request asks for. */
    private static <T> List<T> page(List<T> list, Request request) {
        int size = request.params.containsKey("Size") ? (int) request.number("Size") : 10;
        int index = (int) Math.max(1, request.number(request.params.containsKey("pageIndex") ? "pageIndex" : "Index"));
        int from = (index - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private List<Room> rooms(User user) {
        List<Room> mine = new ArrayList<>();
        synchronized (rooms) {
            for (Room room : rooms) {
                if (room.userA == user.id || room.userB == user.id) mine.add(room);
            }
        }
        return mine;
    }

    private Room room(Request request) throws Refusal {
        for (Room room : rooms(request.user)) {
            if (room.id == (int) request.number("RoomId")) return room;
        }
        throw new Refusal("ROOM_NOT_EXIST", "聊天室不存在");
    }

    private static Message last(Room room) {
        return room.messages.get(room.messages.size() - 1);
    }

    private static int unread(Room room, User user) {
        int count = 0;
        synchronized (room.messages) {
            for (Message message : room.messages) {
                if (message.fromUserId != user.id && !message.read) count++;
            }
        }
        return count;
    }

    private static List<Message> newestFirst(List<Message> messages) {
        List<Message> list;
        synchronized (messages) {
            list = new ArrayList<>(messages);
        }
        Collections.reverse(list);
        return list;
    }

    private List<Message> service(User user) {
        return service.computeIfAbsent(user.id, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A message of text or a picture, refused when it holds neither. */
    private Message message(Request request, String contentParam, String image) throws Refusal {
        Message message = new Message();
        message.id = nextId();
        message.fromUserId = request.user.id;
        message.content = request.param(contentParam).trim();
        message.image = image;
        message.created = CircleRoutes.now();
        if (message.content.isEmpty() && image.isEmpty()) throw new Refusal("CONTENT_NULL", "不能发送空消息");
        return message;
    }

    /** A page of the user's system messages or notifications; those listed are read from then on. */
    private List<Object> notices(Request request, int type) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (notices) {
            for (Map<String, Object> notice : notices) {
                if (notice.get("ToUserId").equals(request.user.id) && notice.get("Type").equals(type)) mine.add(notice);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> notice : page(mine, request)) {
            data.add(new LinkedHashMap<>(notice));
            notice.put("Read", 1);
        }
        return data;
    }

    private int unreadNotices(User user, int type) {
        int count = 0;
        synchronized (notices) {
            for (Map<String, Object> notice : notices) {
                if (notice.get("ToUserId").equals(user.id) && notice.get("Type").equals(type) && notice.get("Read").equals(0)) count++;
            }
        }
        return count;
    }
}
