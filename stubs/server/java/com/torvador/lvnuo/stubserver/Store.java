/*
 * Stand-in for the app's backend server (which can't be had): the in-memory state behind StubServer
 * and the work of each API call. Field names of the entities follow the app's model classes
 * (com.torvador.lvnuo.model, com.dorriza.base.entity); fields marked @Internal never go on the wire.
 * Not part of the app.
 */
package com.torvador.lvnuo.stubserver;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Store {

    /** Marks a server-side field that is read from the seed but never written to a response. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Internal {
    }

    /** A business error: answered as {code, message} with HTTP 200. */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int CODE_NO_LOGIN = 1;
    public static final int CODE_INVALID = 2;
    public static final int CODE_NOT_FOUND = 3;
    public static final int CODE_LIMIT = 4;
    public static final int CODE_NOT_REGISTERED = 7;

    /** Key of the app's CryptoUtil (AES/CBC/PKCS5Padding, IV = first 16 characters of the data). */
    private static final String ACTION_LOG_KEY = "YOUR_AES_KEY_16B";

    // ---------------------------------------------------------------- entities (wire names as the app's models)

    /** UserProfile. */
    public static class User {
        public long id;
        public long createTime;
        public String nickname;
        public String phone;
        public String avatar;
        public String pushToken;
        public int type;
        public String wxOpenId;
        public String qqOpenid;
        public String unionId;
        public int helpState;
        public String alipayId;
        public int lastLoginTime;
        @Internal public long inviterId;
        @Internal public String clientVersion;
    }

    /** UserSummary (and the author UserProfile of an article). */
    public static class Official {
        public long id;
        public long createTime;
        public String nickname;
        public String phone;
        public String avatar;
        public int type;
        public String bio;
        public int valid;
        public String validDescription;
        @Internal public long categoryId;
    }

    /** Channel. */
    public static class Channel {
        public long id;
        public long createTime;
        public String name;
        public double sortIndex;
        @Internal public String kind;
        @Internal public boolean byDefault;
        @Internal public boolean local;
    }

    /** ArticleInfo. */
    public static class Article {
        public long id;
        public long createTime;
        public int type;
        public String title;
        public String content;
        public List<String> images = new ArrayList<>();
        public String summary;
        public int viewCount;
        public String cover;
        public long readingTime;
        @Internal public long channelId;
        @Internal public long officialId;
        @Internal public int minutesAgo;
    }

    /** CommentInfo / ReplyInfo (a reply has a parentId). */
    public static class Comment {
        public long id;
        public long createTime;
        public int floor;
        public int targetFloor;
        public String content;
        public String images;
        @Internal public long articleId;
        @Internal public long parentId;
        @Internal public long userId;
    }

    /** MessageInfo. */
    public static class Message {
        public long id;
        public long createTime;
        public int type;
        public long targetId;
        public String messageType;
        public String title;
        public String content;
        @Internal public long userId;
    }

    /** TaskInfo. */
    public static class Task {
        public long id;
        public long createTime;
        public String title;
        public int type;
        public String summary;
        public int amount;
        /** action (POST task), invite, profile, survey or manual. */
        @Internal public String trigger;
        @Internal public int dailyLimit;
        /** gold or crystal. */
        @Internal public String coin;
    }

    /** RedeemInfo: one line of the gold or crystal ledger. */
    public static class Trx {
        public long id;
        public long createTime;
        public String title;
        public int amount;
        @Internal public long userId;
        @Internal public String coin;
        @Internal public int taskType;
        @Internal public long articleId;
    }

    /** GiftInfo: a reward for an invited friend. */
    public static class Gift {
        public long id;
        public long createTime;
        public String summary;
        public int type;
        public int amount;
        @Internal public long userId;
    }

    /** VerificationRecord: a mutual-aid plan application. */
    public static class HelpRecord {
        public long id;
        public long createTime;
        public String voNumber;
        public String name;
        public String phone;
        public String idCard;
        public int status;
        public long updateTime;
        @Internal public long userId;
    }

    /** ImageInfo. */
    public static class Image {
        public long id;
        public String url;
        public String title;
    }

    /** EventInfo: a publicity case of the mutual-aid plan. */
    public static class Publicity {
        public long id;
        public long createTime;
        public String name;
        public int age;
        public String effectTime;
        public String region;
        public int participants;
        public int amount;
        public int unit;
        public String summary;
        public String conclusion;
        public int status;
        public int birthday;
        public String avatar;
        public List<Image> images = new ArrayList<>();
        @Internal public int daysAgo;
    }

    /** FaqGroup.FaqItem. */
    public static class Faq {
        public long id;
        public String question;
        public String answer;
        public long groupId;
    }

    /** FaqGroup. */
    public static class FaqGroup {
        public long id;
        public String name;
        public List<Faq> faq = new ArrayList<>();
    }

    /** NamedItem: an official-account category. */
    public static class Category {
        public long id;
        public String name;
    }

    /** ArticleSummary: a choice of a survey question. */
    public static class Choice {
        public long id;
        public String summary;
    }

    /** QuestionInfo: type 1 single choice, 2 multiple choice, 3 text. */
    public static class Question {
        public long id;
        public int type;
        public String question;
        public List<Choice> choices = new ArrayList<>();
    }

    /** Questionnaire. */
    public static class Survey {
        public long id;
        public String name;
        public String summary;
        public List<Question> questions = new ArrayList<>();
    }

    /** A ProfileUpdate sent to offical/join, kept with its applicant. */
    public static class JoinApplication {
        public long id;
        public long createTime;
        public String name;
        public String avatar;
        public String phone;
        public String bio;
        public String website;
        public List<String> pictures = new ArrayList<>();
        public int status;
        @Internal public long userId;
    }

    /** A stored upload (OSS PUT). */
    public static class Upload {
        public final byte[] bytes;
        public final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static class Seed {
        List<Channel> channels = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Official> officials = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<FaqGroup> faq = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Publicity> publicity = new ArrayList<>();
        List<Survey> surveys = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Writes entities without their @Internal fields. */
    final Gson out = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Internal.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    /** Key of the HMAC that signs the Alipay auth info this server hands out. */
    private final byte[] signKey = new byte[32];
    private long nextId;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<Long, Channel> channels = new LinkedHashMap<>();
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<Long, Official> officials = new LinkedHashMap<>();
    final Map<Long, Article> articles = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final List<Trx> ledger = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final Map<Long, HelpRecord> helpRecords = new LinkedHashMap<>();
    final Map<Long, Publicity> publicity = new LinkedHashMap<>();
    final List<FaqGroup> faq = new ArrayList<>();
    final Map<Long, Survey> surveys = new LinkedHashMap<>();
    final Map<Long, JoinApplication> joinApplications = new LinkedHashMap<>();
    /** user id -> (channel id -> sortIndex); absent until the user first changes the default set. */
    final Map<Long, Map<Long, Double>> followedChannels = new HashMap<>();
    /** user id -> official ids, in follow order. */
    final Map<Long, LinkedHashMap<Long, Long>> follows = new HashMap<>();
    /** user id -> article ids, in favourite order. */
    final Map<Long, LinkedHashMap<Long, Long>> favourites = new HashMap<>();
    /** user id -> article ids, oldest view first. */
    final Map<Long, LinkedHashMap<Long, Long>> history = new HashMap<>();
    /** user id -> (article id -> block type). */
    final Map<Long, Map<Long, Integer>> blocks = new HashMap<>();
    /** article id -> (user id -> like reason). */
    final Map<Long, Map<Long, Integer>> articleLikes = new HashMap<>();
    /** "articleId/userId" -> report reason. */
    final Map<String, Integer> articleReports = new LinkedHashMap<>();
    /** comment id -> user ids that like it. */
    final Map<Long, Set<Long>> commentLikes = new HashMap<>();
    /** "commentId/userId" -> report type. */
    final Map<String, Integer> commentReports = new LinkedHashMap<>();
    /** "type/phone" -> the SMS code last issued. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** ActionLog tokens already credited. */
    final Set<String> usedTokens = new HashSet<>();
    /** "surveyId/userId" -> answers. */
    final Map<String, JsonElement> surveyAnswers = new LinkedHashMap<>();
    /** object path under /oss/ -> bytes. */
    final Map<String, Upload> uploads = new HashMap<>();

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        random.nextBytes(signKey);
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---------------------------------------------------------------- seeding

    /** Drops all state and loads the seed file stubserver/seed.json from the class path. */
    public synchronized void reset() {
        Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8);
        reset(reader);
    }

    /** Drops all state and loads the given seed (same shape as stubserver/seed.json). */
    public synchronized void reset(Reader seedJson) {
        for (Map<?, ?> map : new Map<?, ?>[]{users, sessions, channels, categories, officials, articles, comments,
                messages, tasks, helpRecords, publicity, surveys, joinApplications, followedChannels, follows,
                favourites, history, blocks, articleLikes, articleReports, commentLikes, commentReports, smsCodes,
                surveyAnswers, uploads}) {
            map.clear();
        }
        ledger.clear();
        gifts.clear();
        faq.clear();
        usedTokens.clear();
        nextId = 10000;
        Seed seed = gson.fromJson(seedJson, Seed.class);
        long now = System.currentTimeMillis();
        for (Channel c : orEmpty(seed.channels)) {
            c.createTime = now;
            channels.put(c.id, c);
        }
        for (Category c : orEmpty(seed.categories)) categories.put(c.id, c);
        for (Official o : orEmpty(seed.officials)) {
            o.avatar = media(o.avatar);
            o.createTime = now;
            officials.put(o.id, o);
        }
        for (Article a : orEmpty(seed.articles)) {
            a.createTime = now - a.minutesAgo * 60000L;
            a.cover = media(a.cover);
            a.content = a.type == 2 ? media(a.content) : mediaInHtml(a.content);
            List<String> images = new ArrayList<>();
            for (String image : orEmpty(a.images)) images.add(media(image));
            a.images = images;
            articles.put(a.id, a);
        }
        faq.addAll(orEmpty(seed.faq));
        for (Task t : orEmpty(seed.tasks)) {
            t.createTime = now;
            tasks.put(t.id, t);
        }
        for (Publicity p : orEmpty(seed.publicity)) {
            p.createTime = now - p.daysAgo * 86400000L;
            p.avatar = media(p.avatar);
            for (Image image : orEmpty(p.images)) image.url = media(image.url);
            publicity.put(p.id, p);
        }
        for (Survey s : orEmpty(seed.surveys)) surveys.put(s.id, s);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private String media(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path : path;
    }

    private String mediaInHtml(String html) {
        return html == null ? null : html.replace("src=\"/", "src=\"" + baseUrl + "/");
    }

    private long newId() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- helpers for tests and the router

    /** The SMS code last issued for this phone and sms type, or null. */
    public synchronized String smsCode(int type, String phone) {
        return smsCodes.get(type + "/" + phone);
    }

    /** The user signed in with this PHPSESSID, or null. */
    public synchronized User sessionUser(String sessionId) {
        Long id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    /** Sets the status of a user's mutual-aid application (0 reviewing, 1 active, 2 expiring, 3 expired). */
    public synchronized void setHelpStatus(long userId, int status) {
        for (HelpRecord record : helpRecords.values()) {
            if (record.userId == userId) {
                record.status = status;
                record.updateTime = System.currentTimeMillis();
            }
        }
    }

    public synchronized Upload upload(String path) {
        return uploads.get(path);
    }

    public synchronized void putUpload(String path, byte[] bytes, String contentType) {
        uploads.put(path, new Upload(bytes, contentType));
    }

    static ApiException fail(int code, String message) {
        return new ApiException(code, message);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static <K, V> Map<K, V> sub(Map<Long, Map<K, V>> map, long userId) {
        Map<K, V> m = map.get(userId);
        if (m == null) {
            m = new HashMap<>();
            map.put(userId, m);
        }
        return m;
    }

    private static LinkedHashMap<Long, Long> ordered(Map<Long, LinkedHashMap<Long, Long>> map, long userId) {
        LinkedHashMap<Long, Long> m = map.get(userId);
        if (m == null) {
            m = new LinkedHashMap<>();
            map.put(userId, m);
        }
        return m;
    }

    /** Items of one 1-based page. */
    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    // ---------------------------------------------------------------- views

    JsonObject tree(Object entity) {
        return out.toJsonTree(entity).getAsJsonObject();
    }

    JsonObject userView(User u) {
        JsonObject o = tree(u);
        o.addProperty("fav", ordered(favourites, u.id).size());
        o.addProperty("fans", 0);
        o.addProperty("isFollow", 0);
        int liked = 0;
        for (Comment c : comments.values()) {
            if (c.userId == u.id) liked += likeCount(c.id);
        }
        o.addProperty("liked", liked);
        return o;
    }

    private int fans(long officialId) {
        int fans = 0;
        for (LinkedHashMap<Long, Long> f : follows.values()) {
            if (f.containsKey(officialId)) fans++;
        }
        return fans;
    }

    private int isFollow(User viewer, long officialId) {
        return viewer != null && ordered(follows, viewer.id).containsKey(officialId) ? 1 : 0;
    }

    /** An official as UserSummary. */
    JsonObject officialView(Official o, User viewer) {
        JsonObject v = tree(o);
        v.addProperty("fans", fans(o.id));
        v.addProperty("isFollow", isFollow(viewer, o.id));
        int likes = 0;
        int count = 0;
        for (Article a : articles.values()) {
            if (a.officialId == o.id) {
                count++;
                Map<Long, Integer> l = articleLikes.get(a.id);
                likes += l == null ? 0 : l.size();
            }
        }
        v.addProperty("likeCount", likes);
        v.addProperty("fav", count);
        return v;
    }

    /** An official as the author UserProfile of an article. */
    private JsonObject authorView(Official o, User viewer) {
        JsonObject v = new JsonObject();
        v.addProperty("id", o.id);
        v.addProperty("nickname", o.nickname);
        v.addProperty("avatar", o.avatar);
        v.addProperty("type", o.type);
        v.addProperty("fans", fans(o.id));
        v.addProperty("isFollow", isFollow(viewer, o.id));
        return v;
    }

    private int commentCount(long articleId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.articleId == articleId) n++;
        }
        return n;
    }

    JsonObject articleView(Article a, User viewer) {
        JsonObject v = tree(a);
        Official author = officials.get(a.officialId);
        if (author != null) v.add("author", authorView(author, viewer));
        v.addProperty("commentCount", commentCount(a.id));
        v.addProperty("isFav", viewer != null && ordered(favourites, viewer.id).containsKey(a.id) ? 1 : 0);
        return v;
    }

    JsonArray articleViews(List<Article> list, User viewer) {
        JsonArray array = new JsonArray();
        for (Article a : list) array.add(articleView(a, viewer));
        return array;
    }

    private int likeCount(long commentId) {
        Set<Long> likes = commentLikes.get(commentId);
        return likes == null ? 0 : likes.size();
    }

    JsonObject commentView(Comment c, User viewer, boolean withReplies, boolean withArticle) {
        JsonObject v = tree(c);
        User author = users.get(c.userId);
        if (author != null) v.add("user", userView(author));
        int likes = likeCount(c.id);
        v.addProperty("likeCount", likes);
        v.addProperty("hot", likes >= 10 ? 1 : 0);
        Set<Long> likers = commentLikes.get(c.id);
        v.addProperty("isLike", viewer != null && likers != null && likers.contains(viewer.id) ? 1 : 0);
        if (withReplies) {
            JsonArray replies = new JsonArray();
            for (Comment r : comments.values()) {
                if (r.parentId == c.id) replies.add(commentView(r, viewer, false, false));
            }
            v.add("replies", replies);
        }
        if (withArticle) {
            Article a = articles.get(c.articleId);
            if (a != null) v.add("article", articleView(a, viewer));
        }
        return v;
    }

    private boolean visible(Article a, User viewer) {
        return viewer == null || !sub(blocks, viewer.id).containsKey(a.id);
    }

    private List<Article> newestFirst(List<Article> list) {
        Collections.sort(list, new Comparator<Article>() {
            @Override
            public int compare(Article o1, Article o2) {
                return Long.compare(o2.createTime, o1.createTime);
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- users, sessions, SMS

    /** POST user/login-with-openid: type 1 WeChat, 2 QQ. */
    public synchronized User login(String unionId, String openid, int type) {
        if (empty(openid) && empty(unionId)) throw fail(CODE_INVALID, "缺少openid");
        for (User u : users.values()) {
            boolean match;
            if (type == 1) {
                match = (!empty(openid) && openid.equals(u.wxOpenId)) || (!empty(unionId) && unionId.equals(u.unionId));
            } else if (type == 2) {
                match = !empty(openid) && openid.equals(u.qqOpenid);
            } else {
                throw fail(CODE_INVALID, "不支持的登录方式");
            }
            if (match) {
                u.lastLoginTime = (int) (System.currentTimeMillis() / 1000);
                return u;
            }
        }
        throw fail(CODE_NOT_REGISTERED, "账号未注册");
    }

    /** POST user/register with a RegisterRequest body. */
    public synchronized User register(JsonObject request) {
        String wxOpenid = str(request, "wxOpenid");
        String qqOpenid = str(request, "qqOpenid");
        String unionId = str(request, "unionId");
        String phone = str(request, "phone");
        if (empty(wxOpenid) && empty(qqOpenid) && empty(phone)) throw fail(CODE_INVALID, "缺少登录信息");
        if (!empty(phone)) checkSms(1, phone, str(request, "smsCode"));
        for (User u : users.values()) {
            if ((!empty(wxOpenid) && wxOpenid.equals(u.wxOpenId)) || (!empty(qqOpenid) && qqOpenid.equals(u.qqOpenid))
                    || (!empty(phone) && phone.equals(u.phone))) {
                throw fail(CODE_INVALID, "该账号已注册");
            }
        }
        User u = new User();
        u.id = newId();
        u.createTime = System.currentTimeMillis();
        u.lastLoginTime = (int) (u.createTime / 1000);
        u.nickname = empty(str(request, "nickname")) ? "用户" + u.id : str(request, "nickname");
        u.avatar = str(request, "avatar");
        u.wxOpenId = empty(wxOpenid) ? null : wxOpenid;
        u.qqOpenid = empty(qqOpenid) ? null : qqOpenid;
        u.unionId = empty(unionId) ? null : unionId;
        u.phone = empty(phone) ? null : phone;
        u.pushToken = "u" + u.id;
        users.put(u.id, u);
        addMessage(u.id, 2, 0, "system", "欢迎加入", "欢迎来到旅诺，阅读文章、观看视频即可赚取金币。");
        long inviterId = request.has("inviteUerId") ? request.get("inviteUerId").getAsLong() : 0;
        User inviter = users.get(inviterId);
        if (inviter != null) {
            u.inviterId = inviterId;
            creditInvite(inviter, u);
        }
        return u;
    }

    public synchronized String newSession(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sid = new StringBuilder();
        for (byte b : bytes) sid.append(String.format("%02x", b));
        sessions.put(sid.toString(), u.id);
        return sid.toString();
    }

    /** GET sms: issues a 6-digit code for the phone; type 1 register, 2 join official, 3 help plan, 4 bind phone. */
    public synchronized String issueSms(int type, String phone) {
        checkPhone(phone);
        if (type < 1 || type > 4) throw fail(CODE_INVALID, "短信类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + "/" + phone, code);
        // The code is written to standard error instead of being sent to the phone by SMS, so a
        // test reads it from there or from smsCode(type, phone), which returns the same stored
        // value.
        System.err.println("[stub-server] sms type " + type + " to " + phone + ": " + code);
        return code;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !Pattern.matches("1\\d{10}", phone)) throw fail(CODE_INVALID, "手机号格式不正确");
    }

    private void checkSms(int type, String phone, String code) {
        String key = type + "/" + phone;
        String issued = smsCodes.get(key);
        if (empty(code) || issued == null || !issued.equals(code.trim())) throw fail(CODE_INVALID, "验证码错误");
        smsCodes.remove(key);
    }

    public synchronized void bindPhone(User u, String phone, String code) {
        checkPhone(phone);
        checkSms(4, phone, code);
        for (User other : users.values()) {
            if (other.id != u.id && phone.equals(other.phone)) throw fail(CODE_INVALID, "该手机号已绑定其他账号");
        }
        u.phone = phone;
        checkProfileTask(u);
    }

    /** PUT user/bind-wx, bind-qq, bind-alipay. */
    public synchronized void bind(User u, String what, String value) {
        if (empty(value)) throw fail(CODE_INVALID, "绑定信息为空");
        for (User other : users.values()) {
            if (other.id == u.id) continue;
            if (("wx".equals(what) && value.equals(other.unionId)) || ("qq".equals(what) && value.equals(other.qqOpenid))
                    || ("alipay".equals(what) && value.equals(other.alipayId))) {
                throw fail(CODE_INVALID, "该账号已绑定其他用户");
            }
        }
        if ("wx".equals(what)) u.unionId = value;
        else if ("qq".equals(what)) u.qqOpenid = value;
        else u.alipayId = value;
    }

    public synchronized void updateNickname(User u, String nickname) {
        if (empty(nickname)) throw fail(CODE_INVALID, "昵称不能为空");
        if (nickname.trim().length() > 20) throw fail(CODE_INVALID, "昵称不能超过20个字");
        u.nickname = nickname.trim();
        checkProfileTask(u);
    }

    public synchronized void updateAvatar(User u, String avatar) {
        if (empty(avatar)) throw fail(CODE_INVALID, "头像不能为空");
        u.avatar = avatar;
        checkProfileTask(u);
    }

    /** users/alipay-sign-info: the auth info string for the Alipay SDK, signed with HMAC-SHA256. */
    public synchronized JsonObject alipaySignInfo(User u) {
        // The auth info declares sign_type=RSA2, which Alipay defines as an RSA signature over
        // SHA-256, but this stub signs it below with HMAC-SHA256 under the random signKey made in
        // the constructor, so the value after &sign= is not an RSA2 signature.
        String info = "apiname=com.alipay.account.auth&app_id=STUB_APP_ID&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=STUB_PID&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA2&target_id=" + u.id + "_" + System.currentTimeMillis();
        String sign;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            sign = java.util.Base64.getEncoder().encodeToString(mac.doFinal(info.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sign", info + "&sign=" + sign);
        return o;
    }

    // ---------------------------------------------------------------- wallet and tasks

    private int balance(long userId, String coin, long since) {
        int sum = 0;
        for (Trx t : ledger) {
            if (t.userId == userId && coin.equals(t.coin) && t.createTime >= since) sum += t.amount;
        }
        return sum;
    }

    /** CoinBalance; amount is the cash value in fen (1 gold coin = 1 fen). */
    public synchronized JsonObject wallet(User u, boolean todayOnly) {
        long since = todayOnly ? startOfToday() : 0;
        JsonObject o = new JsonObject();
        int gold = balance(u.id, "gold", since);
        o.addProperty("goldCoin", gold);
        o.addProperty("crystalCoin", balance(u.id, "crystal", since));
        o.addProperty("amount", gold);
        return o;
    }

    public synchronized List<Trx> trades(User u, String coin) {
        List<Trx> list = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Trx t = ledger.get(i);
            if (t.userId == u.id && coin.equals(t.coin)) list.add(t);
        }
        return list;
    }

    private Trx credit(User u, Task task, long articleId) {
        Trx t = new Trx();
        t.id = newId();
        t.createTime = System.currentTimeMillis();
        t.userId = u.id;
        t.title = task.title;
        t.amount = task.amount;
        t.coin = empty(task.coin) ? "gold" : task.coin;
        t.taskType = task.type;
        t.articleId = articleId;
        ledger.add(t);
        return t;
    }

    private Task taskOfType(int type) {
        for (Task t : tasks.values()) {
            if (t.type == type) return t;
        }
        return null;
    }

    private boolean credited(User u, int taskType) {
        for (Trx t : ledger) {
            if (t.userId == u.id && t.taskType == taskType) return true;
        }
        return false;
    }

    private void checkProfileTask(User u) {
        Task task = taskOfType(4);
        if (task != null && "profile".equals(task.trigger) && !empty(u.nickname) && !empty(u.avatar)
                && !empty(u.phone) && !credited(u, task.type)) {
            credit(u, task, -1);
        }
    }

    private void creditInvite(User inviter, User invited) {
        Task task = taskOfType(1);
        int amount = task == null ? 0 : task.amount;
        if (task != null) credit(inviter, task, -1);
        Gift g = new Gift();
        g.id = newId();
        g.createTime = System.currentTimeMillis();
        g.userId = inviter.id;
        g.type = 1;
        g.amount = amount;
        g.summary = "邀请好友 " + invited.nickname + " 注册";
        gifts.add(g);
    }

    /** Decrypts the data field of POST task (format of the app's CryptoUtil.encrypt). */
    static String decryptActionLog(String data) {
        if (data == null || data.length() <= 16) throw fail(CODE_INVALID, "数据格式错误");
        try {
            String iv = data.substring(0, 16);
            byte[] encrypted = java.util.Base64.getDecoder().decode(data.substring(16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ACTION_LOG_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw fail(CODE_INVALID, "数据格式错误");
        }
    }

    /** POST task: credits the task of the decrypted ActionLog {a articleId, b type, c time, t token}; CoinRecord. */
    public synchronized JsonObject submitTask(User u, String data) {
        JsonObject log;
        try {
            log = gson.fromJson(decryptActionLog(data), JsonObject.class);
        } catch (ApiException e) {
            throw e;
        } catch (RuntimeException e) {
            throw fail(CODE_INVALID, "数据格式错误");
        }
        if (log == null || !log.has("b") || !log.has("t")) throw fail(CODE_INVALID, "数据格式错误");
        int type = log.get("b").getAsInt();
        long articleId = log.has("a") ? log.get("a").getAsLong() : -1;
        String token = log.get("t").getAsString();
        if (usedTokens.contains(token)) throw fail(CODE_INVALID, "请勿重复提交");
        Task task = taskOfType(type);
        if (task == null) throw fail(CODE_NOT_FOUND, "任务不存在");
        if (!"action".equals(task.trigger)) throw fail(CODE_INVALID, "该任务不能直接领取");
        if (type == 2 || type == 3) {
            Article a = articles.get(articleId);
            if (a == null) throw fail(CODE_NOT_FOUND, "文章不存在");
            if (a.type != (type == 2 ? 1 : 2)) throw fail(CODE_INVALID, "内容类型不符");
        }
        long today = startOfToday();
        int count = 0;
        for (Trx t : ledger) {
            if (t.userId != u.id || t.taskType != type || t.createTime < today) continue;
            if (articleId > 0 && t.articleId == articleId) throw fail(CODE_LIMIT, "该内容今日已领取过奖励");
            count++;
        }
        if (task.dailyLimit > 0 && count >= task.dailyLimit) throw fail(CODE_LIMIT, "今日奖励已达上限");
        usedTokens.add(token);
        Trx t = credit(u, task, articleId);
        JsonObject record = new JsonObject();
        record.addProperty("id", t.id);
        record.addProperty("createTime", t.createTime);
        record.addProperty("type", type);
        record.addProperty("amount", t.amount);
        return record;
    }

    public synchronized List<Task> tasks() {
        List<Task> list = new ArrayList<>(tasks.values());
        Collections.sort(list, new Comparator<Task>() {
            @Override
            public int compare(Task o1, Task o2) {
                return Integer.compare(o1.type, o2.type);
            }
        });
        return list;
    }

    public synchronized List<Gift> invites(User u) {
        List<Gift> list = new ArrayList<>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            if (gifts.get(i).userId == u.id) list.add(gifts.get(i));
        }
        return list;
    }

    public synchronized int totalInvites(User u) {
        int n = 0;
        for (User other : users.values()) {
            if (other.inviterId == u.id) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- channels

    private Map<Long, Double> followedChannelMap(User u) {
        Map<Long, Double> map = u == null ? null : followedChannels.get(u.id);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Channel c : channels.values()) {
                if (c.byDefault && "news".equals(c.kind)) map.put(c.id, c.sortIndex);
            }
            if (u != null) followedChannels.put(u.id, map);
        }
        return map;
    }

    private JsonObject channelView(Channel c, double sortIndex, boolean selected, String city) {
        JsonObject v = tree(c);
        v.addProperty("sortIndex", sortIndex);
        v.addProperty("isSelect", selected);
        if (c.local && !empty(city)) v.addProperty("name", city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        return v;
    }

    /** GET channel: the user's followed news channels by sortIndex. */
    public synchronized JsonArray followedChannels(User u, String city) {
        final Map<Long, Double> map = followedChannelMap(u);
        List<Long> ids = new ArrayList<>(map.keySet());
        Collections.sort(ids, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return Double.compare(map.get(o1), map.get(o2));
            }
        });
        JsonArray array = new JsonArray();
        for (Long id : ids) {
            Channel c = channels.get(id);
            if (c != null) array.add(channelView(c, map.get(id), true, city));
        }
        return array;
    }

    /** GET channel/recommend (news channels not followed) and GET channel/video. */
    public synchronized JsonArray otherChannels(User u, String kind, String city) {
        Map<Long, Double> map = "news".equals(kind) ? followedChannelMap(u) : Collections.<Long, Double>emptyMap();
        JsonArray array = new JsonArray();
        for (Channel c : channels.values()) {
            if (kind.equals(c.kind) && !map.containsKey(c.id)) array.add(channelView(c, c.sortIndex, false, city));
        }
        return array;
    }

    public synchronized JsonObject allChannels(User u, String city) {
        JsonObject o = new JsonObject();
        o.add("followedChannels", followedChannels(u, city));
        o.add("channels", otherChannels(u, "news", city));
        return o;
    }

    private Channel newsChannel(long id) {
        Channel c = channels.get(id);
        if (c == null || !"news".equals(c.kind)) throw fail(CODE_NOT_FOUND, "频道不存在");
        return c;
    }

    public synchronized void followChannel(User u, long id) {
        newsChannel(id);
        Map<Long, Double> map = followedChannelMap(u);
        if (map.containsKey(id)) return;
        double max = 0;
        for (Double d : map.values()) max = Math.max(max, d);
        map.put(id, max + 10);
    }

    public synchronized void unfollowChannel(User u, long id) {
        newsChannel(id);
        followedChannelMap(u).remove(id);
    }

    public synchronized void sortChannel(User u, long id, double sortIndex) {
        newsChannel(id);
        Map<Long, Double> map = followedChannelMap(u);
        if (!map.containsKey(id)) throw fail(CODE_INVALID, "未关注该频道");
        map.put(id, sortIndex);
    }

    // ---------------------------------------------------------------- articles

    public synchronized Article article(long id) {
        Article a = articles.get(id);
        if (a == null) throw fail(CODE_NOT_FOUND, "文章不存在");
        return a;
    }

    /** GET article: a channel's articles, type 0 all, 1 news, 2 video. */
    public synchronized List<Article> channelArticles(User u, long channelId, int type) {
        if (!channels.containsKey(channelId)) throw fail(CODE_NOT_FOUND, "频道不存在");
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.channelId == channelId && (type == 0 || a.type == type) && visible(a, u)) list.add(a);
        }
        return newestFirst(list);
    }

    /** GET article/recommend: articles the user hasn't read first, newest first within each group. */
    public synchronized List<Article> recommended(User u) {
        List<Article> unread = new ArrayList<>();
        List<Article> read = new ArrayList<>();
        Map<Long, Long> seen = u == null ? Collections.<Long, Long>emptyMap() : ordered(history, u.id);
        for (Article a : articles.values()) {
            if (!visible(a, u)) continue;
            (seen.containsKey(a.id) ? read : unread).add(a);
        }
        List<Article> list = newestFirst(unread);
        list.addAll(newestFirst(read));
        return list;
    }

    public synchronized List<Article> search(User u, String keyword) {
        List<Article> list = new ArrayList<>();
        if (empty(keyword)) return list;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (Article a : articles.values()) {
            boolean hit = (a.title != null && a.title.toLowerCase(Locale.ROOT).contains(k))
                    || (a.summary != null && a.summary.toLowerCase(Locale.ROOT).contains(k));
            if (hit && visible(a, u)) list.add(a);
        }
        return newestFirst(list);
    }

    public synchronized List<Article> officialArticles(User u, long officialId, int type) {
        if (!officials.containsKey(officialId)) throw fail(CODE_NOT_FOUND, "旅诺号不存在");
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.officialId == officialId && (type == 0 || a.type == type) && visible(a, u)) list.add(a);
        }
        return newestFirst(list);
    }

    /** GET article/my-feed: articles of the officials the user follows. */
    public synchronized List<Article> myFeed(User u) {
        Map<Long, Long> followed = ordered(follows, u.id);
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (followed.containsKey(a.officialId) && visible(a, u)) list.add(a);
        }
        return newestFirst(list);
    }

    public synchronized List<Article> favourites(User u, int type) {
        return latestFirst(ordered(favourites, u.id), type);
    }

    public synchronized List<Article> history(User u, int type) {
        return latestFirst(ordered(history, u.id), type);
    }

    /** The articles of type (0 any) among the ids, the last added first. */
    private List<Article> latestFirst(LinkedHashMap<Long, Long> added, int type) {
        List<Long> ids = new ArrayList<>(added.keySet());
        Collections.reverse(ids);
        List<Article> list = new ArrayList<>();
        for (Long id : ids) {
            Article a = articles.get(id);
            if (a != null && (type == 0 || a.type == type)) list.add(a);
        }
        return list;
    }

    public synchronized List<Article> hot(User u) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (visible(a, u)) list.add(a);
        }
        Collections.sort(list, new Comparator<Article>() {
            @Override
            public int compare(Article o1, Article o2) {
                return Integer.compare(o2.viewCount, o1.viewCount);
            }
        });
        return page(list, 1, 10);
    }

    /** GET article/{id}: counts the view, records history and adds related articles. */
    public synchronized JsonObject readArticle(User u, long id) {
        Article a = article(id);
        a.viewCount++;
        if (u != null) {
            LinkedHashMap<Long, Long> h = ordered(history, u.id);
            h.remove(id);
            h.put(id, System.currentTimeMillis());
            while (h.size() > 100) h.remove(h.keySet().iterator().next());
        }
        JsonObject v = articleView(a, u);
        List<Article> related = new ArrayList<>();
        for (Article other : newestFirst(new ArrayList<>(articles.values()))) {
            if (other.id != a.id && other.type == a.type && visible(other, u)
                    && (other.channelId == a.channelId || other.officialId == a.officialId)) related.add(other);
        }
        for (Article other : newestFirst(new ArrayList<>(articles.values()))) {
            if (related.size() >= 4) break;
            if (other.id != a.id && other.type == a.type && visible(other, u) && !related.contains(other)) related.add(other);
        }
        v.add("relations", articleViews(page(related, 1, 4), u));
        return v;
    }

    public synchronized void incrementReadTime(long id) {
        article(id).viewCount++;
    }

    public synchronized void favourite(User u, long id, boolean fav) {
        article(id);
        LinkedHashMap<Long, Long> f = ordered(favourites, u.id);
        if (fav) {
            if (!f.containsKey(id)) f.put(id, System.currentTimeMillis());
        } else {
            f.remove(id);
        }
    }

    public synchronized void likeArticle(User u, long id, int reason) {
        article(id);
        sub(articleLikes, id).put(u.id, reason);
    }

    public synchronized void reportArticle(User u, long id, int reason) {
        article(id);
        articleReports.put(id + "/" + u.id, reason);
    }

    public synchronized void blockArticle(User u, long id, int type) {
        article(id);
        sub(blocks, u.id).put(id, type);
    }

    // ---------------------------------------------------------------- comments

    public synchronized Comment comment(long id) {
        Comment c = comments.get(id);
        if (c == null) throw fail(CODE_NOT_FOUND, "评论不存在");
        return c;
    }

    public synchronized List<Comment> articleComments(long articleId) {
        article(articleId);
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.articleId == articleId && c.parentId == 0) list.add(c);
        }
        Collections.reverse(list);
        return list;
    }

    public synchronized List<Comment> userComments(User u) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.userId == u.id) list.add(c);
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * POST comment and POST comment/{id} (ReplyRequest {articleId, replyId, content, images}). A reply goes
     * under the top-level comment of the one it answers; replyId, when it names a reply of that thread,
     * is the one answered.
     */
    public synchronized Comment postComment(User u, long parentPathId, JsonObject request) {
        String content = str(request, "content");
        if (empty(content)) throw fail(CODE_INVALID, "评论内容不能为空");
        long replyId = request.has("replyId") ? request.get("replyId").getAsLong() : 0;
        Comment target = null;
        if (parentPathId > 0) {
            target = comment(parentPathId);
            Comment answered = replyId > 0 ? comments.get(replyId) : null;
            if (answered != null && (answered.parentId == target.id || answered.id == target.id)) target = answered;
        } else if (replyId > 0) {
            target = comment(replyId);
        }
        Comment c = new Comment();
        c.id = newId();
        c.createTime = System.currentTimeMillis();
        c.userId = u.id;
        c.content = content.trim();
        c.images = str(request, "images");
        if (target == null) {
            long articleId = request.has("articleId") ? request.get("articleId").getAsLong() : 0;
            article(articleId);
            c.articleId = articleId;
            // floor 0 is a top-level comment (the app tells a new comment from a reply by it); replies count from 1
            c.floor = 0;
        } else {
            Comment top = target.parentId == 0 ? target : comment(target.parentId);
            c.articleId = top.articleId;
            c.parentId = top.id;
            c.targetFloor = target.floor;
            int floor = 0;
            for (Comment other : comments.values()) {
                if (other.parentId == top.id) floor = Math.max(floor, other.floor);
            }
            c.floor = floor + 1;
            if (target.userId != u.id) {
                addMessage(target.userId, 1, top.id, "comment", u.nickname + " 回复了你的评论", c.content);
            }
        }
        comments.put(c.id, c);
        return c;
    }

    public synchronized void likeComment(User u, long id, boolean like) {
        comment(id);
        Set<Long> likes = commentLikes.get(id);
        if (likes == null) {
            likes = new HashSet<>();
            commentLikes.put(id, likes);
        }
        if (like) likes.add(u.id);
        else likes.remove(u.id);
    }

    public synchronized void reportComment(User u, long id, int type) {
        comment(id);
        commentReports.put(id + "/" + u.id, type);
    }

    // ---------------------------------------------------------------- officials

    public synchronized Official official(long id) {
        Official o = officials.get(id);
        if (o == null) throw fail(CODE_NOT_FOUND, "旅诺号不存在");
        return o;
    }

    public synchronized List<Official> subscribed(User u) {
        List<Long> ids = new ArrayList<>(ordered(follows, u.id).keySet());
        Collections.reverse(ids);
        List<Official> list = new ArrayList<>();
        for (Long id : ids) {
            if (officials.containsKey(id)) list.add(officials.get(id));
        }
        return list;
    }

    public synchronized List<Official> categoryOfficials(long categoryId) {
        if (!categories.containsKey(categoryId)) throw fail(CODE_NOT_FOUND, "分类不存在");
        List<Official> list = new ArrayList<>();
        for (Official o : officials.values()) {
            if (o.categoryId == categoryId) list.add(o);
        }
        return list;
    }

    public synchronized List<Official> searchOfficials(String keyword) {
        List<Official> list = new ArrayList<>();
        if (empty(keyword)) return list;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (Official o : officials.values()) {
            if ((o.nickname != null && o.nickname.toLowerCase(Locale.ROOT).contains(k))
                    || (o.bio != null && o.bio.toLowerCase(Locale.ROOT).contains(k))) list.add(o);
        }
        return list;
    }

    public synchronized void follow(User u, long id, boolean follow) {
        official(id);
        LinkedHashMap<Long, Long> f = ordered(follows, u.id);
        if (follow) {
            if (!f.containsKey(id)) f.put(id, System.currentTimeMillis());
        } else {
            f.remove(id);
        }
    }

    /** POST offical/join with a ProfileUpdate body. */
    public synchronized JoinApplication join(User u, JsonObject request) {
        JoinApplication app = gson.fromJson(request, JoinApplication.class);
        if (empty(app.name)) throw fail(CODE_INVALID, "请填写名称");
        if (empty(app.avatar)) throw fail(CODE_INVALID, "请上传头像");
        checkPhone(app.phone);
        for (JoinApplication other : joinApplications.values()) {
            if (other.userId == u.id && other.status == 0) throw fail(CODE_INVALID, "您已提交过申请，请等待审核");
        }
        checkSms(2, app.phone, str(request, "smsCode"));
        app.id = newId();
        app.createTime = System.currentTimeMillis();
        app.userId = u.id;
        app.status = 0;
        if (app.pictures == null) app.pictures = new ArrayList<>();
        joinApplications.put(app.id, app);
        addMessage(u.id, 2, 0, "system", "入驻申请已提交", "你的旅诺号入驻申请“" + app.name + "”已提交，请等待审核。");
        return app;
    }

    // ---------------------------------------------------------------- messages, help plan, surveys

    private void addMessage(long userId, int type, long targetId, String messageType, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.createTime = System.currentTimeMillis();
        m.userId = userId;
        m.type = type;
        m.targetId = targetId;
        m.messageType = messageType;
        m.title = title;
        m.content = content;
        messages.put(m.id, m);
    }

    public synchronized List<Message> messages(User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.userId == u.id) list.add(m);
        }
        Collections.reverse(list);
        return list;
    }

    public synchronized HelpRecord helpRecord(User u) {
        for (HelpRecord r : helpRecords.values()) {
            if (r.userId == u.id) return r;
        }
        return null;
    }

    /** POST help with an IdentityVerify body. */
    public synchronized HelpRecord applyHelp(User u, JsonObject request) {
        String name = str(request, "name");
        String idCard = str(request, "idCard");
        String phone = str(request, "phone");
        if (empty(name)) throw fail(CODE_INVALID, "请填写姓名");
        if (idCard == null || !Pattern.matches("\\d{17}[0-9Xx]", idCard)) throw fail(CODE_INVALID, "身份证号格式不正确");
        checkPhone(phone);
        if (helpRecord(u) != null) throw fail(CODE_INVALID, "您已提交过申请");
        checkSms(3, phone, str(request, "smsCode"));
        HelpRecord r = new HelpRecord();
        r.id = newId();
        r.createTime = System.currentTimeMillis();
        r.updateTime = r.createTime;
        r.userId = u.id;
        r.name = name.trim();
        r.idCard = idCard.toUpperCase(Locale.ROOT);
        r.phone = phone;
        r.status = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        r.voNumber = "LN" + format.format(new Date(r.createTime)) + r.id;
        helpRecords.put(r.id, r);
        u.helpState = 1;
        addMessage(u.id, 2, 0, "system", "互助计划申请已提交", "你的五十万大病加抗癌互助计划申请已提交，正在审核中。");
        return r;
    }

    public synchronized List<Publicity> publicityList() {
        List<Publicity> list = new ArrayList<>(publicity.values());
        Collections.sort(list, new Comparator<Publicity>() {
            @Override
            public int compare(Publicity o1, Publicity o2) {
                return Long.compare(o2.createTime, o1.createTime);
            }
        });
        return list;
    }

    public synchronized Publicity publicity(long id) {
        Publicity p = publicity.get(id);
        if (p == null) throw fail(CODE_NOT_FOUND, "公示不存在");
        return p;
    }

    public synchronized Survey survey(long id) {
        Survey s = surveys.get(id);
        if (s == null) throw fail(CODE_NOT_FOUND, "问卷不存在");
        return s;
    }

    /** POST survey/{id} with a list of AnswerSheet {id, answer: [ChoiceAnswer {choiceId, questionId, textAnswer}]}. */
    public synchronized void answerSurvey(User u, long id, JsonArray sheets) {
        Survey s = survey(id);
        String key = id + "/" + u.id;
        if (surveyAnswers.containsKey(key)) throw fail(CODE_INVALID, "您已参与过该问卷");
        Map<Long, Question> questions = new HashMap<>();
        for (Question q : s.questions) questions.put(q.id, q);
        Map<Long, Integer> answered = new HashMap<>();
        for (JsonElement sheetElement : sheets) {
            JsonObject sheet = sheetElement.getAsJsonObject();
            long sheetId = sheet.has("id") ? sheet.get("id").getAsLong() : 0;
            if (!sheet.has("answer") || !sheet.get("answer").isJsonArray()) continue;
            for (JsonElement answerElement : sheet.getAsJsonArray("answer")) {
                JsonObject answer = answerElement.getAsJsonObject();
                long questionId = answer.has("questionId") ? answer.get("questionId").getAsLong() : 0;
                if (questionId == 0) questionId = sheetId;
                Question q = questions.get(questionId);
                if (q == null) throw fail(CODE_INVALID, "题目不存在");
                long choiceId = answer.has("choiceId") ? answer.get("choiceId").getAsLong() : 0;
                if (q.type == 3) {
                    if (empty(str(answer, "textAnswer"))) continue;
                } else {
                    boolean found = false;
                    for (Choice c : q.choices) found |= c.id == choiceId;
                    if (!found) throw fail(CODE_INVALID, "选项不存在");
                }
                Integer n = answered.get(q.id);
                answered.put(q.id, n == null ? 1 : n + 1);
            }
        }
        for (Question q : s.questions) {
            Integer n = answered.get(q.id);
            if (n == null) throw fail(CODE_INVALID, "请完成所有题目");
            if (q.type == 1 && n > 1) throw fail(CODE_INVALID, "单选题只能选择一项");
        }
        surveyAnswers.put(key, sheets);
        Task task = taskOfType(8);
        if (task != null && "survey".equals(task.trigger) && !credited(u, task.type)) credit(u, task, -1);
    }

    /** GET sts-token: an OssConfig whose endpoint is this server's /oss path (path-style: endpoint/bucket/object). */
    public synchronized JsonObject stsToken() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String secret = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("id", newId());
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("type", 1);
        // The endpoint and baseUrl point at this server's own /oss path, and the key id, secret
        // and token below are random strings made here rather than credentials from a security
        // token service; putUpload takes no credentials to compare them with.
        o.addProperty("endpoint", baseUrl + "/oss");
        o.addProperty("bucket", "lvnuo");
        o.addProperty("accessKeyId", "STS." + secret.substring(0, 8));
        o.addProperty("accessKeySecret", secret);
        o.addProperty("securityToken", "token-" + secret);
        o.addProperty("baseUrl", baseUrl + "/oss/lvnuo");
        o.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600000L)));
        return o;
    }

    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
