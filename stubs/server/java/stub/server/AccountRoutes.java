// Stand-in backend (stubs/server): accounts. Key exchange, login/logout, SMS codes (printed to the log, as no
// SMS service is here), register, change password, freeze, the workers of an area.
package stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void add(Routes routes) {
        StubServer server = routes.server;
        Store store = routes.store;
        // central host and each workstation give their own key pair per randomKey
        routes.open("/certificat/getLoginKey", r ->
                server.loginKeys.computeIfAbsent(r.station + "|" + r.need("randomKey"), k -> Sm2.newKeys()).publicKey());
        routes.open("/certificat/login", r -> login(server, r));
        routes.auth("/certificat/loginout", r -> {
            server.sessions.remove(r.session.token());
            return null;
        });
        routes.open("/msg/sendRegisterCode", r -> sendCode(store, r.need("phone"), "register"));
        routes.open("/msg/sendForgetCode", r -> sendCode(store, r.need("phone"), "forget"));
        routes.open("/certificat/user/save", r -> register(store, r));
        routes.open("/certificat/changePassword", r -> {
            JsonObject user = store.list("users", u -> Store.text(u, "yhGmsfhm18").equals(r.need("idCard"))
                    && Store.text(u, "yhBrdhhm").equals(r.need("phoneNum"))).stream().findFirst()
                    .orElseThrow(() -> new Routes.Fail(1, "身份证号与手机号不匹配"));
            useCode(store, r.need("phoneNum"), "forget", r.need("yzm"));
            store.update("users", "id", Store.text(user, "id"), changes("password", r.need("password")));
            return null;
        });
        routes.auth("/certificat/user/freeze", r -> {
            String userId = r.need("userId");
            if (store.update("users", "id", userId, changes("freeze", r.need("freeze"))) == null) {
                throw new Routes.Fail(1, "用户不存在");
            }
            if ("1".equals(r.param("freeze"))) {
                server.sessions.values().removeIf(s -> s.userId().equals(userId));
            }
            return null;
        });
        routes.auth("/certificat/user/listNoPage", r -> withoutPasswords(store.list("users",
                u -> Store.text(u, "yhXdryId").isEmpty() && Store.text(u, "yhXzqhdm").equals(r.need("xzqhdm")))));
    }

    private static Object login(StubServer server, Req r) {
        JsonObject user = server.store.find("users", "username", r.need("username"));
        if (user == null || !Store.text(user, "password").equals(r.need("password"))) {
            throw new Routes.Fail(1, "用户名或密码错误");
        }
        if ("1".equals(Store.text(user, "freeze"))) {
            throw new Routes.Fail(1, "账号已注销");
        }
        Req.Session session = new Req.Session(Store.newId(), Store.text(user, "id"), Sm2.newKeys());
        server.sessions.put(session.token(), session);
        JsonObject out = new JsonObject();
        out.addProperty("authorization", session.token());
        out.addProperty("publicKey", session.keys().publicKey());
        out.addProperty("userId", session.userId());
        out.addProperty("userName", Store.text(user, "yhXm"));
        for (String field : new String[]{"yhXdryId", "xp", "yhXzqhdm"}) {
            out.addProperty(field, Store.text(user, field));
        }
        return out;
    }

    private static Object register(Store store, Req r) {
        JsonObject user = r.json();
        if (store.find("users", "username", r.need("username")) != null) {
            throw new Routes.Fail(1, "用户名已存在");
        }
        r.need("password");
        useCode(store, r.need("yhBrdhhm"), "register", r.need("yzm"));
        user.remove("yzm");
        user.addProperty("id", Store.newId());
        user.addProperty("freeze", "0");
        store.save("users", user, null);
        return null;
    }

    private static Object sendCode(Store store, String phone, String type) {
        boolean known = store.find("users", "yhBrdhhm", phone) != null;
        if (known != "forget".equals(type)) {
            throw new Routes.Fail(1, known ? "该手机号已注册" : "该手机号未注册");
        }
        JsonObject code = changes("phone", phone);
        code.addProperty("type", type);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        store.save("smsCodes", code, null);
        System.out.println("[sms] " + type + " code for " + phone + ": " + Store.text(code, "code"));
        return null;
    }

    /** The newest unused code sent to the phone for this purpose must be the one given; it is then used up. */
    private static void useCode(Store store, String phone, String type, String given) {
        List<JsonObject> codes = store.list("smsCodes", c -> Store.text(c, "phone").equals(phone)
                && Store.text(c, "type").equals(type) && Store.text(c, "used").isEmpty());
        if (codes.isEmpty() || !Store.text(codes.get(codes.size() - 1), "code").equals(given)) {
            throw new Routes.Fail(1, "验证码错误");
        }
        store.update("smsCodes", "bh", Store.text(codes.get(codes.size() - 1), "bh"), changes("used", "1"));
    }

    private static List<JsonObject> withoutPasswords(List<JsonObject> users) {
        users.forEach(u -> u.remove("password"));
        return users;
    }

    static JsonObject changes(String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        return o;
    }
}
