package stub.backend;

import static stub.backend.TybArea.BAD_PARAMS;
import static stub.backend.TybArea.checkCode;
import static stub.backend.TybArea.need;
import static stub.backend.TybArea.tyb;
import static stub.backend.TybArea.user;
import static stub.backend.TybArea.userInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stub.backend.TybArea.TybError;

/**
 * Part of the backend stand-in: the tyb app's (com.torderix.msx.tyb) user pages, its library and the
 * ride tab's banner pictures (tyb/files/NAME.png), in TybArea's envelope and error codes. The
 * signed-in user's calls under "tyb/user/": nickname {nickname}, real-name {name, idCard (18
 * characters, check digit as on the ID card)}, change-phone {phone, code} (the code sent to the new,
 * unregistered number, scene change_phone), avatar (multipart part "file": the picture, served at the
 * URL answered), face / face/switch {open}, bank-cards (numbers masked), cancel-check
 * ({existPayMethod, existSchedule}) and cancel {code} (scene cancel; refused while either exists; the
 * account and its tokens are gone). Real name, nickname, phone and avatar are the shared account's;
 * face ride and bank cards are kept in User.extra (tyb_face, tyb_bank_cards as a JSON list); pay
 * methods and unpaid journeys are TybPayArea's.
 * <h3>Test controls</h3>
 * <ul>
 * <li>POST __stub/tyb/bank-card {phone, bankName, cardNo}: the bank binds a card to the user.</li>
 * </ul>
 */
final class TybUserArea implements Area {

    private static final String BANK_CARDS = "tyb_bank_cards";

    /** Uploaded avatars by file name. */
    private final Map<String, byte[]> mAvatars = new ConcurrentHashMap<>();
    private final AtomicInteger mNextAvatar = new AtomicInteger(1);

    @Override
    public void register(Routes routes) {
        routes.post("tyb/app/library", tyb(call -> library()))
                .get("h5/tyb/library", call -> Reply.html("<html><body><h1>" + library().get("title") + "</h1></body></html>"))
                .below("tyb/files/", LaunchArea::adImage)
                .post("tyb/user/nickname", tyb(this::nickname))
                .post("tyb/user/real-name", tyb(this::realName))
                .post("tyb/user/change-phone", tyb(this::changePhone))
                .post("tyb/user/avatar", tyb(this::avatar))
                .below("tyb/avatars/", this::avatarFile)
                .post("tyb/user/face", tyb(call -> face(user(call))))
                .post("tyb/user/face/switch", tyb(this::switchFace))
                .post("tyb/user/bank-cards", tyb(this::bankCards))
                .post("tyb/user/cancel-check", tyb(call -> cancelCheck(user(call))))
                .post("tyb/user/cancel", tyb(this::cancel))
                .post("__stub/tyb/bank-card", call -> {
                    State.User user = call.state().userByMobile(call.need("phone"));
                    if (user == null) {
                        return Reply.status(404, "no user");
                    }
                    JsonArray cards = TybPayArea.list(user, BANK_CARDS);
                    JsonObject card = new JsonObject();
                    card.addProperty("bankName", call.need("bankName"));
                    card.addProperty("cardNo", call.need("cardNo"));
                    cards.add(card);
                    user.extra.put(BANK_CARDS, cards.toString());
                    return Reply.json(card);
                });
    }

    /** The library's page, as an article. */
    private static Map<String, Object> library() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", 0);
        a.put("title", "太原地铁图书馆");
        a.put("link", BackendServer.ROOT_URL + "h5/tyb/library");
        return a;
    }

    private Object nickname(Call call) {
        State.User user = user(call);
        String nickname = need(call, "nickname");
        if (nickname.length() > 20) {
            throw new TybError(BAD_PARAMS, "昵称不能超过20个字");
        }
        user.nickName = nickname;
        return userInfo(user);
    }

    private Object realName(Call call) {
        State.User user = user(call);
        String name = need(call, "name");
        String idCard = need(call, "idCard").toUpperCase();
        if (!validIdCard(idCard)) {
            throw new TybError(BAD_PARAMS, "身份证号码不正确");
        }
        user.userName = name;
        user.extra.put("cert_no", idCard);
        user.realNameStatus = "1";
        return userInfo(user);
    }

    /** 17 digits and the ISO 7064 MOD 11-2 check character. */
    private static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private Object changePhone(Call call) {
        State.User user = user(call);
        String phone = need(call, "phone");
        checkCode(call, phone, "change_phone");
        synchronized (call.state()) {
            if (call.state().userByMobile(phone) != null) {
                throw new TybError(BAD_PARAMS, "该手机号已注册");
            }
            user.mobile = phone;
        }
        return userInfo(user);
    }

    /** The multipart "file": kept and served; its URL becomes the user's avatar. */
    private Object avatar(Call call) {
        State.User user = user(call);
        byte[] file = call.parts().get("file");
        if (file == null || file.length == 0) {
            throw new TybError(BAD_PARAMS, "参数错误：file");
        }
        String name = user.id + "-" + mNextAvatar.getAndIncrement() + ".jpg";
        mAvatars.put(name, file);
        user.avatar = BackendServer.ROOT_URL + "tyb/avatars/" + name;
        return user.avatar;
    }

    private Reply avatarFile(Call call) {
        byte[] file = mAvatars.get(call.path.substring("tyb/avatars/".length()));
        return file == null ? Reply.status(404, "no avatar") : Reply.bytes("image/jpeg", file);
    }

    private static Map<String, Object> face(State.User user) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("opened", "1".equals(user.extra.get("tyb_face")));
        return f;
    }

    private Object switchFace(Call call) {
        State.User user = user(call);
        user.extra.put("tyb_face", Boolean.parseBoolean(need(call, "open")) ? "1" : "0");
        return face(user);
    }

    /** The user's cards, all but the last four digits masked. */
    private Object bankCards(Call call) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : TybPayArea.list(user(call), BANK_CARDS)) {
            String no = e.getAsJsonObject().get("cardNo").getAsString();
            Map<String, String> card = new LinkedHashMap<>();
            card.put("bankName", e.getAsJsonObject().get("bankName").getAsString());
            card.put("cardNo", "**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
            list.add(card);
        }
        return list;
    }

    /** What keeps the account: a bound payment method, an unpaid journey. */
    private static Map<String, Object> cancelCheck(State.User user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("existPayMethod", TybPayArea.methods(user).size() > 0);
        r.put("existSchedule", TybPayArea.inArrears(user));
        return r;
    }

    private Object cancel(Call call) {
        State.User user = user(call);
        checkCode(call, user.mobile, "cancel");
        if (cancelCheck(user).containsValue(true)) {
            throw new TybError(BAD_PARAMS, "请先解绑支付方式并结清行程");
        }
        call.state().removeUser(user);
        return null;
    }
}
