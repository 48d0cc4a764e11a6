// Stand-in for the app's backend, which can't be had here: account endpoints (login, register,
// password change, push id) and the child/class lists the login screen reads right after login.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.StandInServer.list;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collections: "members" (member_id, member_mobile, member_pass, memberToken, registration_id and
 * the LoginBean fields), "codes" {member_mobile, code, purpose}, "children" (member_id plus the
 * ChildListBean fields), "class_children" {child_id, class_id, join_time}, "classes".
 */
final class Accounts {
    /** What login answers, as LoginBean.DataBean names it; never the password. */
    private static final String[] LOGIN_FIELDS = {"member_id", "vip_end", "member_nick", "member_type",
            "memberToken", "birthday", "educational", "idcard", "info", "phone", "speciality", "startime",
            "workunit", "member_head", "name", "sex"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Accounts(Store store) {
        this.store = store;
    }

    JsonObject login(StandInServer.Request r) {
        String mobile = r.str("member_mobile");
        String pass = r.str("member_pass");
        JsonObject member = store.find("members", "member_mobile", mobile);
        if (member == null) return refuse(400, "该手机号未注册");
        if (pass == null || !pass.equals(Store.str(member, "member_pass"))) return refuse(400, "账号或密码错误");

        String token = UUID.randomUUID().toString();
        store.update("members", "member_mobile", mobile, m -> m.addProperty("memberToken", token));
        member.addProperty("memberToken", token);
        JsonObject data = new JsonObject();
        for (String f : LOGIN_FIELDS) {
            String v = Store.str(member, f);
            data.addProperty(f, v == null ? "" : v);
        }
        return ok("登录成功", data);
    }

    JsonObject getRegisterCode(StandInServer.Request r) {
        String mobile = r.str("member_mobile");
        if (!isMobile(mobile)) return refuse(400, "请输入正确的手机号");
        if (store.find("members", "member_mobile", mobile) != null) return refuse(400, "该手机号已注册");
        issueCode(mobile, "register");
        return ok("验证码已发送");
    }

    JsonObject registerByPhone(StandInServer.Request r) {
        String mobile = r.str("member_mobile");
        String pass = r.str("member_pass");
        if (!isMobile(mobile)) return refuse(400, "请输入正确的手机号");
        if (store.find("members", "member_mobile", mobile) != null) return refuse(400, "该手机号已注册");
        if (!codeMatches(mobile, "register", r.str("code"))) return refuse(400, "验证码错误");
        if (pass == null || pass.length() < 6) return refuse(400, "密码不能少于6位");

        JsonObject member = new JsonObject();
        member.addProperty("member_mobile", mobile);
        member.addProperty("member_pass", pass);
        member.addProperty("member_nick", mobile);
        String type = r.str("member_type");
        member.addProperty("member_type", type == null || type.isEmpty() ? "2" : type);
        member.addProperty("phone", mobile);
        member.addProperty("vip_end", "");
        store.insert("members", "member_id", member);
        consumeCode(mobile, "register");
        return ok("注册成功");
    }

    JsonObject getModifyCode(StandInServer.Request r) {
        String mobile = r.str("member_mobile");
        if (store.find("members", "member_mobile", mobile) == null) return refuse(400, "该手机号未注册");
        issueCode(mobile, "modify");
        return ok("验证码已发送");
    }

    JsonObject modifyMemberPass(StandInServer.Request r) {
        String mobile = r.str("member_mobile");
        String pass = r.str("member_pass");
        if (store.find("members", "member_mobile", mobile) == null) return refuse(400, "该手机号未注册");
        if (!codeMatches(mobile, "modify", r.str("code"))) return refuse(400, "验证码错误");
        if (pass == null || pass.length() < 6) return refuse(400, "密码不能少于6位");

        store.update("members", "member_mobile", mobile, m -> m.addProperty("member_pass", pass));
        consumeCode(mobile, "modify");
        return ok("密码修改成功");
    }

    JsonObject childList(StandInServer.Request r) {
        List<JsonObject> children = store.findAll("children", "member_id", r.str("member_id"));
        children.forEach(c -> c.remove("member_id"));
        return list(children);
    }

    /** The child's classes: class_children joined with classes, plus join_time. */
    JsonObject childClassList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : store.findAll("class_children", "child_id", r.str("child_id"))) {
            JsonObject cls = store.find("classes", "class_id", Store.str(link, "class_id"));
            if (cls == null) continue;
            cls.add("join_time", link.get("join_time"));
            out.add(cls);
        }
        return list(out);
    }

    JsonObject saveMessageMark(StandInServer.Request r) {
        String mark = r.str("mark");
        int n = store.update("members", "member_id", r.str("member_id"), m -> m.addProperty("registration_id", mark));
        return n == 0 ? refuse(400, "用户不存在") : ok("保存成功");
    }

    // ---- verification codes (kept in "codes"; nothing is sent) ----

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private void issueCode(String mobile, String purpose) {
        store.replace("codes", Store.row("member_mobile", mobile, "purpose", purpose), Store.row("member_mobile", mobile,
                "code", String.format("%06d", random.nextInt(1_000_000)), "purpose", purpose));
    }

    private boolean codeMatches(String mobile, String purpose, String given) {
        return !store.findAll("codes", Store.row("member_mobile", mobile, "purpose", purpose, "code", given)).isEmpty();
    }

    private void consumeCode(String mobile, String purpose) {
        store.removeAll("codes", Store.row("member_mobile", mobile, "purpose", purpose));
    }
}
