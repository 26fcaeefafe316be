// Stand-in for the app's backend: the JSON endpoints under /api, answered from the in-memory Store.
package stubserver;

import static stubserver.Store.csv;
import static stubserver.Store.n;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Api {
    private static final String[] OFFER_ORDER_TEXT = {"list_no", "thetype", "address", "tools", "b_date", "e_date"};
    private static final String[] OFFER_ORDER_INTS = {"man_num", "day_gz", "xf_gz", "all_gz", "all_num", "simj", "sgts"};
    private static final String[] PERSON_TEXT = {"truename", "sex", "pic", "jg"};
    private static final String[] PERSON_INTS = {"user_score", "ghts"};
    private static final List<String> PACKAGE_TYPES = Arrays.asList("10", "20", "30");
    private static final int[] PACKAGE_PRICES = {200, 1000, 1800};
    private static final int[] PACKAGE_MONTHS = {1, 6, 12};

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> params;

    Api(Store store) {
        this.store = store;
        for (JsonObject day : store.table("work_days")) {
            fillDay(day);
        }
    }

    /** The reply to a GET or form POST under /api, or null for an unknown path. */
    JsonElement call(String path, Map<String, String> params) {
        this.params = params;
        switch (path) {
            case "/api/user_login/reg_check":
                return info(user(p("phone")) == null ? "ok" : "error");
            case "/api/user_login/getRandom":
                // No SMS goes out: the six-digit code is only kept in memory under the phone
                // number and printed to standard output, which is where it must be read to pass
                // getYzm.
                String code = String.format("%06d", random.nextInt(1000000));
                store.codes.put(p("phone"), code);
                System.out.println("stubserver: SMS code for " + p("phone") + " is " + code);
                return info("ok");
            case "/api/user_login/getYzm":
                return info(p("yzm").equals(store.codes.get(p("phone"))) ? "ok" : "error");
            case "/api/user_login/reg_sec":
                return regSec();
            case "/api/user_login/reg_third":
                return change("pic", "card_pic_z", "card_pic_b");
            case "/api/user_login/login":
                JsonObject user = user(p("phone"));
                if (user == null || !s(user, "password").equals(p("password"))) {
                    return info("error");
                }
                JsonObject result = info("ok");
                result.add("vo", user);
                return result;
            case "/api/user_login/update_psw":
                JsonObject u = user(p("phone"));
                if (u == null) {
                    return info("error");
                }
                u.addProperty("password", p("password"));
                return info("ok");
            case "/api/user_login/list_s_city1":
                return array(store.where("s_city", "pid", "0"));
            case "/api/user_login/list_s_city2":
                return array(store.where("s_city", "pid", p("id")));
            case "/api/user_login/list_city":
                return cities();
            case "/api/user_change/change_city":
                return change("now_city");
            case "/api/user_change/change_now_area":
                return change("now_area");
            case "/api/user_change/change_forman":
                return change("forman");
            case "/api/user_change/get_now_area":
                List<JsonObject> areas = new ArrayList<>();
                for (String id : csv(p("now_area"))) {
                    if (store.byId("s_city", id) != null) {
                        areas.add(store.byId("s_city", id));
                    }
                }
                return array(areas);
            case "/api/orderList_worker/insert":
                return postingInsert();
            case "/api/orderList_worker/worker_state":
                JsonObject posting = activePosting(p("userid"));
                JsonObject workState = info(posting == null ? "error" : "ok");
                workState.add("vo", posting);
                return workState;
            case "/api/orderList_worker/update":
                return postingUpdate();
            case "/api/orderList_worker/list":
                JsonArray rows = new JsonArray();
                for (JsonObject order : store.table("orders")) {
                    if ("2".equals(s(offer(s(order, "id"), p("workerid")), "state"))) {
                        rows.add(orderOut(order, p("workerid")));
                    }
                }
                return wrap("rows", rows);
            case "/api/orderList_worker/findOne_work":
                return findOneWork();
            case "/api/orderList_worker/work_ok":
                return workDay("worker_time");
            case "/api/orderList_worker/work_cancel":
                return workDay("cancel");
            case "/api/orderList_send/send":
                return send();
            case "/api/orderList_send/send_show_worker":
                return showWorker();
            case "/api/orderList_send/send_show_user":
                return showUser();
            case "/api/orderList_send/worker_ok":
                JsonObject offer = store.byId("offers", p("id"));
                if (offer == null) {
                    return info("error");
                }
                offer.addProperty("state", "2");
                offer.addProperty("worker_time", now());
                return info("ok");
            case "/api/orderList_foreman/update":
                return orderUpdate();
            case "/api/user_account/get_account":
                int[] sums = store.account(p("userid"));
                JsonObject account = new JsonObject();
                account.addProperty("sr", sums[0]);
                account.addProperty("zc", sums[1]);
                return account;
            case "/api/user_account/get_list":
                List<JsonObject> ledger = store.where("ledger", "userid", p("userid"));
                Collections.reverse(ledger);
                return wrap("rows", array(ledger));
            case "/api/user_account/insert":
                return withdraw();
            case "/api/user_package/get_have":
                JsonObject pk = store.validPackage(p("userid"));
                return info(pk == null ? "0" : s(pk, "id"));
            case "/api/user_package/insert":
                return buyPackage();
            case "/api/user_coupon/get_list":
                return wrap("rows", array(store.where("coupons", "userid", p("userid"))));
            case "/api/user_complain/insert":
                JsonObject complaint = fromParams("phone", "title", "content");
                complaint.addProperty("add_time", now());
                store.insert("complaints", complaint);
                return info("ok");
            default:
                return null;
        }
    }

    private JsonElement regSec() {
        if (p("phone").isEmpty() || user(p("phone")) != null) {
            return info("error");
        }
        JsonObject user = fromParams("phone", "password", "truename", "sex", "jg", "now_city", "appid", "thetype",
                "cardno", "forman", "now_area", "pic", "card_pic_z", "card_pic_b");
        user.addProperty("state", "0");
        user.addProperty("user_score", 0);
        user.addProperty("ghts", 0);
        user.addProperty("add_time", now());
        return info(s(store.insert("users", user), "id"));
    }

    /** Stores the named parameters into the user given by id. */
    private JsonElement change(String... keys) {
        JsonObject user = store.byId("users", p("id"));
        if (user == null) {
            return info("error");
        }
        for (String key : keys) {
            user.addProperty(key, p(key));
        }
        return info("ok");
    }

    private JsonElement cities() {
        List<JsonObject> cities = new ArrayList<>(store.table("city"));
        Collections.sort(cities, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(a, "name_s_en").compareTo(s(b, "name_s_en"));
            }
        });
        return array(cities);
    }

    /** A new posting is active ("20") only while its user holds a valid package; otherwise it waits for payment ("10"). */
    private JsonElement postingInsert() {
        JsonObject posting = fromParams("userid", "phone", "now_area", "forman", "fw_info");
        posting.addProperty("fw_num", intParam("fw_num"));
        posting.addProperty("all_num", intParam("all_num"));
        posting.addProperty("state", store.validPackage(p("userid")) != null ? "20" : "10");
        posting.addProperty("add_time", now());
        return wrap("info", store.insert("postings", posting));
    }

    /** Paying ("20") is free with a valid package, else charged to the balance; without enough balance nothing changes. */
    private JsonElement postingUpdate() {
        JsonObject posting = store.byId("postings", p("id"));
        if (posting == null) {
            return wrap("info", new JsonObject());
        }
        String userid = s(posting, "userid");
        if ("20".equals(p("state")) && !"20".equals(s(posting, "state")) && store.validPackage(userid) == null) {
            int due = n(posting, "all_num");
            if (store.balance(userid) < due) {
                return wrap("info", posting);
            }
            if (due > 0) {
                JsonObject user = store.byId("users", userid);
                store.ledger(user, "0", "", s(user, "phone"), "发布服务费", due);
            }
        }
        posting.addProperty("state", p("state"));
        return wrap("info", posting);
    }

    private JsonObject activePosting(String userid) {
        JsonObject active = null;
        for (JsonObject posting : store.where("postings", "userid", userid)) {
            if ("20".equals(s(posting, "state"))) {
                active = posting;
            }
        }
        return active;
    }

    private JsonElement findOneWork() {
        JsonObject order = store.byId("orders", p("id"));
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        if (order != null) {
            result.add("vo", orderOut(order, p("workerid")));
            for (JsonObject offer : store.where("offers", "user_list_id", s(order, "id"))) {
                String workerid = s(offer, "workerid");
                if ("2".equals(s(offer, "state")) && (p("workerid").isEmpty() || p("workerid").equals(workerid))) {
                    JsonObject worker = store.byId("users", workerid);
                    JsonObject row = person(new JsonObject(), worker);
                    row.addProperty("id", workerid);
                    row.addProperty("phone", s(worker, "phone"));
                    row.add("list_detail", array(days(s(order, "id"), workerid)));
                    list.add(row);
                }
            }
        }
        result.add("list", list);
        result.addProperty("now_Date", today());
        return result;
    }

    /** The order with now_day (today's day index, 0..sgts) and y_fk (day wage times the days paid, state_x "4"). */
    private JsonObject orderOut(JsonObject order, String workerid) {
        JsonObject out = order.deepCopy();
        long day = ChronoUnit.DAYS.between(LocalDate.parse(s(order, "b_date")), LocalDate.now()) + 1;
        out.addProperty("now_day", Math.max(0, Math.min(n(order, "sgts"), day)));
        int paid = 0;
        for (JsonObject d : days(s(order, "id"), workerid)) {
            if ("4".equals(s(d, "state_x"))) {
                paid++;
            }
        }
        out.addProperty("y_fk", paid * n(order, "day_gz"));
        out.addProperty("now_time", now());
        return out;
    }

    /** The attendance days of an order, of one worker unless workerid is empty. */
    private List<JsonObject> days(String orderId, String workerid) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject d : store.where("work_days", "user_list_id", orderId)) {
            if (workerid.isEmpty() || workerid.equals(s(d, "workerid"))) {
                days.add(d);
            }
        }
        return days;
    }

    /** Completes an attendance day from its order, the worker's offer and the worker. */
    private void fillDay(JsonObject day) {
        JsonObject order = store.byId("orders", s(day, "user_list_id"));
        JsonObject offer = offer(s(order, "id"), s(day, "workerid"));
        String[][] values = {{"confirmid", s(offer, "id")}, {"worker_list_id", s(offer, "worker_list_id")},
                {"userid", s(order, "userid")}, {"user_phone", s(order, "phone")},
                {"worker_phone", s(store.byId("users", s(day, "workerid")), "phone")}, {"state_s", "0"}, {"state_x", "0"},
                {"worker_time_s", ""}, {"check_time_s", ""}, {"worker_time_x", ""}, {"check_time_x", ""},
                {"cancel_s", ""}, {"cancel_x", ""}, {"remarks", ""}};
        for (String[] kv : values) {
            if (!day.has(kv[0])) {
                day.addProperty(kv[0], kv[1]);
            }
        }
    }

    /** work_ok / work_cancel: whichever of state_s / state_x is sent is stored verbatim, with its time. */
    private JsonElement workDay(String timeKey) {
        JsonObject day = store.byId("work_days", p("id"));
        String end = params.containsKey("state_s") ? "_s" : params.containsKey("state_x") ? "_x" : null;
        if (day == null || end == null) {
            return info("error");
        }
        day.addProperty("state" + end, p("state" + end));
        day.addProperty(timeKey + end, now());
        return info("ok");
    }

    /** The offer of an order to a worker, or null. */
    private JsonObject offer(String orderId, String workerid) {
        for (JsonObject offer : store.where("offers", "user_list_id", orderId)) {
            if (s(offer, "workerid").equals(workerid)) {
                return offer;
            }
        }
        return null;
    }

    /** Offers the order to every worker whose active posting covers its area and whose trades include its trade. */
    private JsonElement send() {
        JsonObject order = store.byId("orders", p("id"));
        if (order == null) {
            return info("error");
        }
        for (JsonObject worker : store.table("users")) {
            JsonObject posting = activePosting(s(worker, "id"));
            if (posting == null || !csv(s(posting, "now_area")).contains(s(order, "now_area"))
                    || !csv(s(worker, "forman")).contains(s(order, "forman")) || offer(s(order, "id"), s(worker, "id")) != null) {
                continue;
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("user_list_id", s(order, "id"));
            offer.addProperty("worker_list_id", s(posting, "id"));
            offer.addProperty("workerid", s(worker, "id"));
            offer.addProperty("state", "1");
            offer.addProperty("t_time", now());
            offer.addProperty("worker_time", "");
            offer.addProperty("check_time", "");
            offer.addProperty("remarks", "");
            store.insert("offers", offer);
        }
        return info("ok");
    }

    /** The offers ("1" sent, "2" accepted) to the worker's active posting, each with its order and employer. */
    private JsonElement showWorker() {
        JsonObject posting = activePosting(p("workderid"));
        JsonArray list = new JsonArray();
        int accepted = 0;
        if (posting != null) {
            for (JsonObject offer : store.where("offers", "worker_list_id", s(posting, "id"))) {
                if ("1".equals(s(offer, "state")) || "2".equals(s(offer, "state"))) {
                    JsonObject order = store.byId("orders", s(offer, "user_list_id"));
                    list.add(offerOut(offer, order, store.byId("users", s(order, "userid"))));
                    accepted += "2".equals(s(offer, "state")) ? 1 : 0;
                }
            }
        }
        return zhaoRen(list.size(), 0, accepted, list);
    }

    /** An order's offers, each with the worker: notified, people needed, people accepted. */
    private JsonElement showUser() {
        JsonObject order = store.byId("orders", p("id"));
        JsonArray list = new JsonArray();
        int accepted = 0;
        for (JsonObject offer : store.where("offers", "user_list_id", p("id"))) {
            list.add(offerOut(offer, order, store.byId("users", s(offer, "workerid"))));
            accepted += "2".equals(s(offer, "state")) ? 1 : 0;
        }
        return zhaoRen(list.size(), n(order, "man_num"), accepted, list);
    }

    private JsonObject zhaoRen(int notified, int needed, int accepted, JsonArray list) {
        JsonObject result = new JsonObject();
        result.addProperty("tz_num", notified);
        result.addProperty("sx_num", needed);
        result.addProperty("qd_num", accepted);
        result.add("list", list);
        return result;
    }

    /** An offer joined with its order and with the person shown on it (employer or worker). */
    private JsonObject offerOut(JsonObject offer, JsonObject order, JsonObject shown) {
        JsonObject out = offer.deepCopy();
        out.addProperty("userid", s(order, "userid"));
        out.addProperty("user_phone", s(order, "phone"));
        out.addProperty("worker_phone", s(store.byId("users", s(offer, "workerid")), "phone"));
        for (String key : OFFER_ORDER_TEXT) {
            out.addProperty(key, s(order, key));
        }
        for (String key : OFFER_ORDER_INTS) {
            out.addProperty(key, n(order, key));
        }
        return person(out, shown);
    }

    private static JsonObject person(JsonObject out, JsonObject user) {
        for (String key : PERSON_TEXT) {
            out.addProperty(key, s(user, key));
        }
        for (String key : PERSON_INTS) {
            out.addProperty(key, n(user, key));
        }
        return out;
    }

    /** Sets an order's state; on "30" each accepted worker without attendance days gets one per day from b_date. */
    private JsonElement orderUpdate() {
        JsonObject order = store.byId("orders", p("id"));
        if (order == null) {
            return wrap("info", new JsonObject());
        }
        order.addProperty("state", p("state"));
        String id = s(order, "id");
        if ("30".equals(p("state"))) {
            for (JsonObject offer : store.where("offers", "user_list_id", id)) {
                if ("2".equals(s(offer, "state")) && days(id, s(offer, "workerid")).isEmpty()) {
                    for (int i = 0; i < n(order, "sgts"); i++) {
                        JsonObject day = new JsonObject();
                        day.addProperty("user_list_id", id);
                        day.addProperty("workerid", s(offer, "workerid"));
                        day.addProperty("job_date", LocalDate.parse(s(order, "b_date")).plusDays(i).toString());
                        fillDay(day);
                        store.insert("work_days", day);
                    }
                }
            }
        }
        return wrap("info", orderOut(order, ""));
    }

    /** A withdrawal: a whole number of yuan, at most the balance. */
    private JsonElement withdraw() {
        JsonObject user = store.byId("users", p("userid"));
        double num;
        try {
            num = Double.parseDouble(p("num"));
        } catch (NumberFormatException e) {
            return info("error");
        }
        if (user == null || !(num > 0) || num != Math.floor(num) || num > store.balance(p("userid"))) {
            return info("error");
        }
        store.ledger(user, "0", p("app_type"), p("app_account"), p("app_info"), (int) num);
        return info("ok");
    }

    /** No payment service: a package is bought only from the balance, and then recorded as an expense. */
    private JsonElement buyPackage() {
        int type = PACKAGE_TYPES.indexOf(p("thetype"));
        JsonObject user = store.byId("users", p("userid"));
        if (type < 0 || user == null || store.balance(p("userid")) < PACKAGE_PRICES[type]) {
            return info("error");
        }
        store.ledger(user, "0", p("flag"), s(user, "phone"), "购买套餐", PACKAGE_PRICES[type]);
        JsonObject pk = fromParams("userid", "phone", "thetype", "flag", "roletype");
        pk.addProperty("num", PACKAGE_PRICES[type]);
        pk.addProperty("b_date", today());
        pk.addProperty("e_date", LocalDate.now().plusMonths(PACKAGE_MONTHS[type]).toString());
        pk.addProperty("add_time", now());
        store.insert("packages", pk);
        return info("ok");
    }

    private JsonObject user(String phone) {
        return store.find("users", "phone", phone);
    }

    /** A parameter, "" when absent. */
    private String p(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    private int intParam(String key) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject fromParams(String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, p(key));
        }
        return row;
    }

    private static JsonObject info(String info) {
        return wrap("info", new JsonPrimitive(info));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
