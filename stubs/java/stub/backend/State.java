package stub.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the state that the areas share, kept in memory for the life of the
 * server: accounts, login tokens, SMS codes, the supported cities, the oldest app version still
 * served, the published hot-update files (the route file) and the last request on each path.
 * Areas keep what only they use in their own fields.
 */
public final class State {

    /** Tokens live this long unless revoked or expired by a test. */
    public static final long TOKEN_TTL_MS = 7L * 24 * 60 * 60 * 1000;
    /** SMS codes stay valid this long. */
    public static final long SMS_TTL_MS = 5L * 60 * 1000;

    public static final class User {
        public final String id;
        public String mobile;
        /** SHA-256 hex of the password; null until one is set. */
        public String passwordSha256;
        public String nickName = "";
        public String userName = "";
        public String avatar = "";
        /** "1" once the user passed real-name verification. */
        public String realNameStatus = "0";
        public final long createdAt = System.currentTimeMillis();
        /** Anything else an area keeps per user. */
        public final Map<String, String> extra = new ConcurrentHashMap<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        public boolean checkPassword(String password) {
            return passwordSha256 != null && password != null && passwordSha256.equals(Crypto.sha256Hex(password));
        }

        public void setPassword(String password) {
            passwordSha256 = password == null ? null : Crypto.sha256Hex(password);
        }
    }

    public static final class City {
        public final int id;
        public final String code;
        public final String name;
        public final String desc;
        public final int isTest;
        public final int isShow;
        public final String routerUrl;

        public City(int id, String code, String name, String desc, int isTest, int isShow, String routerUrl) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.desc = desc;
            this.isTest = isTest;
            this.isShow = isShow;
            this.routerUrl = routerUrl;
        }
    }

    /** A published hot-update file (e.g. the route file of module "router_<package>"). */
    public static final class HotModule {
        public final String module;
        public final String version;
        public final String md5;
        public final byte[] data;

        HotModule(String module, String version, byte[] data) {
            this.module = module;
            this.version = version;
            this.data = data;
            this.md5 = Crypto.md5Hex(data);
        }
    }

    private static final class Token {
        final String userId;
        long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Sms {
        final String code;
        final String type;
        final long sentAt;

        Sms(String code, String type, long sentAt) {
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Token> mTokens = new ConcurrentHashMap<>();
    private final Map<String, Sms> mSms = new ConcurrentHashMap<>();
    private final List<City> mCities = new ArrayList<>();
    private final Map<String, HotModule> mHotModules = new ConcurrentHashMap<>();
    private final Map<String, Call> mLastCalls = new ConcurrentHashMap<>();
    private volatile String mMinAppVersion = "";
    private long mNextUserId = 100001;

    State() {
        mCities.add(new City(3202, "320200", "无锡", "无锡地铁", 0, 1, "msx://m.torderix.com/home/index?city=wuxi"));
        mCities.add(new City(3201, "320100", "南京", "南京地铁", 0, 1, "msx://m.torderix.com/home/index?city=nanjing"));
        mCities.add(new City(3501, "350100", "福州", "福州地铁", 0, 1, "msx://m.torderix.com/home/index?city=fuzhou"));
        mCities.add(new City(3502, "350200", "厦门", "厦门地铁", 0, 1, "msx://m.torderix.com/home/index?city=xiamen"));
        mCities.add(new City(4406, "440600", "佛山", "佛山地铁", 0, 1, "msx://m.torderix.com/home/index?city=foshan"));
        mCities.add(new City(2102, "210200", "大连", "大连地铁", 0, 1, "msx://m.torderix.com/home/index?city=dalian"));
        mCities.add(new City(1401, "140100", "太原", "太原地铁", 0, 1, "msx://m.torderix.com/home/index?city=taiyuan"));
        mCities.add(new City(5111, "511100", "乐山", "乐山公交", 1, 1, "msx://m.torderix.com/home/index?city=leshan"));
    }

    // ---------------------------------------------------------------- accounts

    /** Creates an account for mobile (which must be new); password may be null. */
    public synchronized User addUser(String mobile, String password) {
        if (userByMobile(mobile) != null) {
            throw new IllegalStateException("mobile already registered: " + mobile);
        }
        User user = new User(String.valueOf(mNextUserId++), mobile);
        user.setPassword(password);
        user.nickName = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + mobile;
        mUsers.put(user.id, user);
        BackendServer.log("account " + user.id + " created for " + mobile);
        return user;
    }

    /** Deletes the account (cancelled) and its tokens. */
    public synchronized void removeUser(User user) {
        mUsers.remove(user.id);
        revokeTokensOf(user.id);
        BackendServer.log("account " + user.id + " of " + user.mobile + " cancelled");
    }

    public synchronized User user(String userId) {
        return userId == null ? null : mUsers.get(userId);
    }

    public synchronized User userByMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (User u : mUsers.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(mUsers.values());
    }

    // ---------------------------------------------------------------- tokens

    /** Issues a new login token for the user. */
    public String issueToken(String userId) {
        byte[] b = new byte[16];
        mRandom.nextBytes(b);
        String token = Crypto.hex(b);
        mTokens.put(token, new Token(userId, System.currentTimeMillis() + TOKEN_TTL_MS));
        return token;
    }

    /** The user of a valid token, or null (unknown, revoked or expired token). */
    public User userOfToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Token t = mTokens.get(token);
        if (t == null) {
            return null;
        }
        if (t.expiresAt <= System.currentTimeMillis()) {
            mTokens.remove(token);
            return null;
        }
        return user(t.userId);
    }

    public void revokeToken(String token) {
        if (token != null) {
            mTokens.remove(token);
        }
    }

    /** Revokes every token of the user (logout everywhere, password change). */
    public void revokeTokensOf(String userId) {
        mTokens.values().removeIf(t -> t.userId.equals(userId));
    }

    /** Makes a token (or, for null, every token) expired, as time would. */
    public void expireToken(String token) {
        for (Map.Entry<String, Token> e : mTokens.entrySet()) {
            if (token == null || token.equals(e.getKey())) {
                e.getValue().expiresAt = 0;
            }
        }
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes and "sends" (logs) a 6 digit code for mobile and purpose type; returns it. */
    public String sendSms(String mobile, String type) {
        return sendSms(mobile, type, 6);
    }

    /** Makes and "sends" (logs) a code of the given number of digits for mobile and type; returns it. */
    public String sendSms(String mobile, String type, int digits) {
        String code = String.format("%0" + digits + "d", mRandom.nextInt((int) Math.pow(10, digits)));
        mSms.put(mobile, new Sms(code, type, System.currentTimeMillis()));
        BackendServer.log("SMS to " + mobile + " (type " + type + "): 验证码 " + code);
        return code;
    }

    /** Makes the last code sent to mobile expired, as time would (for tests). */
    public void expireSms(String mobile) {
        Sms sms = mobile == null ? null : mSms.get(mobile);
        if (sms != null) {
            mSms.put(mobile, new Sms(sms.code, sms.type, 0));
        }
    }

    /** Checks (and on success uses up) the last code sent to mobile for type (type null: any). */
    public boolean checkSms(String mobile, String type, String code) {
        Sms sms = mobile == null ? null : mSms.get(mobile);
        if (sms == null || code == null || !sms.code.equals(code.trim())) {
            return false;
        }
        if (type != null && sms.type != null && !type.equals(sms.type)) {
            return false;
        }
        if (System.currentTimeMillis() - sms.sentAt > SMS_TTL_MS) {
            mSms.remove(mobile);
            return false;
        }
        mSms.remove(mobile);
        return true;
    }

    /** The last code sent to mobile (for tests), null when none. */
    public String lastSms(String mobile) {
        Sms sms = mobile == null ? null : mSms.get(mobile);
        return sms == null ? null : sms.code;
    }

    // ---------------------------------------------------------------- cities

    public List<City> cities() {
        return Collections.unmodifiableList(mCities);
    }

    public City city(int id) {
        for (City c : mCities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- forged answers (tests)

    private final java.util.Set<String> mTamperNext = ConcurrentHashMap.newKeySet();

    /** The next API answer on path goes out with a signature that is not the body's (for tests). */
    public void tamperNext(String path) {
        mTamperNext.add(Routes.strip(path));
    }

    /** True (once) when the answer on path is to be forged. */
    public boolean takeTamper(String path) {
        return mTamperNext.remove(Routes.strip(path));
    }

    // ---------------------------------------------------------------- app versions

    /** Apps older than this get 0088 (upgrade) on every API call; "" serves every version. */
    public String minAppVersion() {
        return mMinAppVersion;
    }

    public void setMinAppVersion(String version) {
        mMinAppVersion = version == null ? "" : version.trim();
    }

    /** Compares dotted versions numerically ("1.10.0" > "1.9.2"); missing parts count as 0. */
    public static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? leadingNumber(pa[i]) : 0;
            long y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, Math.min(end, 18)));
    }

    // ---------------------------------------------------------------- hot-update files

    /** Publishes a new file for module (replacing the previous one). */
    public HotModule publish(String module, String version, byte[] data) {
        HotModule m = new HotModule(module, version, data);
        mHotModules.put(module, m);
        BackendServer.log("published " + module + " version " + version + " (md5 " + m.md5 + ")");
        return m;
    }

    public HotModule hotModule(String module) {
        return module == null ? null : mHotModules.get(module);
    }

    public HotModule hotModuleByMd5(String md5) {
        for (HotModule m : mHotModules.values()) {
            if (m.md5.equals(md5)) {
                return m;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- requests

    /** Keeps call as the last request on its path. */
    void noteCall(Call call) {
        mLastCalls.put(call.path, call);
    }

    /** The last request on path, or null. */
    public Call lastCall(String path) {
        return path == null ? null : mLastCalls.get(path);
    }
}
