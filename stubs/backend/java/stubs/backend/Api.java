// Stand-in for the app's Laravel backend (REST API): every ApiService call, on in-memory state.
// Dates are written "yyyy-MM-dd HH:mm:ss" and read "dd-MM-yyyy HH:mm[:ss]", in the JVM default time zone.
package stubs.backend;

import stubs.backend.Backend.ApiError;
import stubs.backend.Backend.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.*;

final class Api {
    static final class User { int id; String name, email, password, type, token, role, social, push; boolean disabled; }
    static final class Prof {
        int id, userId, photoVersion; float price; boolean saved; byte[] photo; Date created, updated; String photoUrl;
        Map<String, Object> f = new LinkedHashMap<>(); List<Integer> specs = new ArrayList<>(), focuses = new ArrayList<>();
    }
    static final class Appt { int id, client, doctor, emails; String message, done = "0", notes, video, payment, ssn; Date created, updated, start, end; }
    static final class Msg { int id, from, to, appt; String text; Date created; boolean read; }

    private static final String[] FIELDS = {"first_name", "last_name", "salutation", "graduation_year", "honors", "description", "address", "phone", "education", "currency"};
    private static final Map<Integer, String> SPECS = seed("General practice", "Cardiology", "Dermatology", "Neurology", "Pediatrics", "Psychiatry");
    private static final Map<Integer, String> FOCUSES = seed("Adults", "Children", "Seniors", "Women", "Men");
    private static final SecretKeySpec KEY = new SecretKeySpec(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8), "HmacSHA256");
    private final Backend backend;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Prof> profiles = new LinkedHashMap<>();
    private final List<Appt> appts = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>(), videoMsgs = new ArrayList<>();

    Api(Backend backend) { this.backend = backend; }

    synchronized void reset() {
        users.clear(); profiles.clear(); appts.clear(); msgs.clear(); videoMsgs.clear();
    }

    synchronized boolean disable(String email) {
        User u = byEmail(email);
        if (u != null) u.disabled = true;
        return u != null;
    }

    synchronized int emailsSent(int id) { for (Appt a : appts) if (a.id == id) return a.emails; return 0; }
    synchronized String pushToken(String email) { User u = byEmail(email); return u == null ? null : u.push; }

    synchronized boolean mayJoin(String channel, String token) {
        if (token == null) return true;
        User u = byToken(token);
        return u != null && (!channel.matches(".*\\.\\d+") || channel.endsWith("." + u.id));
    }

    synchronized byte[] photo(String file) {
        for (Prof p : profiles.values()) if (file.equals(p.id + ".jpg") && p.photo != null) return p.photo;
        throw missing("Photo");
    }

    synchronized Object call(String method, String path, Req r) throws Exception {
        String[] p = path.split("-");
        String key = method + " " + p[0];
        int[] a = new int[p.length - 1];
        try {
            for (int i = 1; i < p.length; i++) a[i - 1] = Integer.parseInt(p[i]);
        } catch (NumberFormatException e) {
            throw missing("Page");
        }
        switch (key) {
            case "POST login": return login(r);
            case "POST login_via_social": return loginSocial(r);
            case "POST register": return register(r);
            case "POST register_via_social": return registerSocial(r);
            case "POST forgot_password": return forgotPassword(r);
        }
        User u = byToken(r.token);
        if (u == null || u.disabled) throw new ApiError(401, null, "Unauthenticated.");
        switch (key) {
            case "POST my_profile": return myProfile(u, r);
            case "POST save_push_token":
                check(errs("push_token", r.f("push_token").isEmpty(), null));
                u.push = r.f("push_token");
                return ok("Push token saved.");
            case "GET my_doctor_profile": return doctorProfile(profiles.get(u.id), false);
            case "POST my_doctor_profile": return saveDoctorProfile(u, r);
            case "POST my_doctor_photo": return saveDoctorPhoto(u, r);
            case "GET doctors": {
                List<Object> l = new ArrayList<>();
                for (Prof d : profiles.values()) if (d.saved && !users.get(d.userId).disabled) l.add(doctor(d));
                return page(l, r, 10, "doctors");
            }
            case "GET doctor": return doctor(profileById(arg(a, 0)));
            case "GET available_users_for_appointment": return availableUsers(u);
            case "POST create_appointment": return createAppointment(u, user(arg(a, 0)), r);
            case "GET appointments": return page(appointmentsOf(u), r, 10, "appointments");
            case "GET dashboard":
                return m("all_messages_count", unread(u.id, null), "patient_assessment_done", new ArrayList<>(), "appointments", appointmentsOf(u));
            case "GET videoconference": return appointmentDetails(appt(arg(a, 0), u), u);
            case "POST edit_appointment": {
                Appt ap = appt(arg(a, 0), u);
                fill(ap, r, true);
                return appointment(ap);
            }
            case "POST send_message": return sendMessage(u, r);
            case "GET messages": return conversations(u, r);
            case "GET get_messages_paginated": {
                List<Object> l = new ArrayList<>();
                List<Msg> conv = conversation(u.id, user(arg(a, 0)).id, 0);
                for (int i = conv.size() - 1; i >= 0; i--) l.add(item(conv.get(i)));
                return page(l, r, 20, path);
            }
            case "GET get_messages_from_last": {
                List<Object> l = new ArrayList<>();
                for (Msg x : conversation(u.id, user(arg(a, 0)).id, arg(a, 1))) l.add(item(x));
                return l;
            }
            case "GET set_messages_read":
                for (Msg x : msgs) if (x.from == arg(a, 0) && x.to == u.id) x.read = true;
                return ok("Messages marked as read.");
            case "GET videoconference_token": {
                Appt ap = appt(arg(a, 0), u);
                String body = b64(Backend.GSON.toJson(m("user_id", "" + u.id, "room", ap.video, "iat", System.currentTimeMillis() / 1000)).getBytes(StandardCharsets.UTF_8));
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(KEY);
                return m("token", body + "." + b64(mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
            }
            case "POST videoconference_send_message": return sendVideoMessage(u, r);
            case "GET videoconference_chat_messages": {
                Appt ap = appt(arg(a, 0), u);
                List<Object> l = new ArrayList<>();
                for (Msg x : videoMsgs) if (x.appt == ap.id && x.id > arg(a, 1)) l.add(item(x));
                return l;
            }
        }
        throw missing("Page");
    }

    private Object login(Req r) {
        check(errs("email", r.f("email").isEmpty(), null, "password", r.f("password").isEmpty(), null));
        User u = byEmail(r.f("email"));
        if (u == null || u.password == null || !u.password.equals(r.form.get("password")))
            throw new ApiError(422, null, "These credentials do not match our records.");
        return loggedIn(u);
    }

    private Object loginSocial(Req r) {
        User u = bySocial(r.f("registration_type"), r.f("token"));
        if (u == null) throw new ApiError(422, "111", "No account is registered with this social login.");
        return loggedIn(u);
    }

    private Object loggedIn(User u) {
        if (u.disabled) throw new ApiError(422, "112", "This account has been disabled.");
        return user(u, true);
    }

    private Object register(Req r) {
        String email = r.f("email"), role = r.f("usertype").toLowerCase(Locale.ROOT);
        check(errs("name", r.f("name").isEmpty(), null,
                "email", !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "The email must be a valid email address.",
                "email", byEmail(email) != null, "The email has already been taken.",
                "password", r.form.get("password") == null || r.form.get("password").length() < 6, "The password must be at least 6 characters.",
                "usertype", !role.equals("doctor") && !role.equals("patient"), "The selected usertype is invalid."));
        User u = newUser(r.f("name"), email, "email", role);
        u.password = r.form.get("password");
        return user(u, true);
    }

    private Object registerSocial(Req r) {
        String type = r.f("registration_type").toLowerCase(Locale.ROOT), role = r.f("usertype").toLowerCase(Locale.ROOT);
        check(errs("token", r.f("token").isEmpty(), null,
                "registration_type", !type.equals("facebook") && !type.equals("google"), "The selected registration type is invalid.",
                "usertype", !role.equals("doctor") && !role.equals("patient"), "The selected usertype is invalid."));
        User u = bySocial(type, r.f("token"));
        if (u == null) {
            int n = users.size() + 1;
            u = newUser(type + " user " + n, type + "." + n + "@social.example", type, role);
            u.social = type + ":" + r.f("token");
        }
        return loggedIn(u);
    }

    private Object forgotPassword(Req r) {
        check(errs("email", r.f("email").isEmpty(), null));
        User u = byEmail(r.f("email"));
        if (u == null) throw new ApiError(422, "113", "We can't find a user with that e-mail address.");
        if (u.disabled) throw new ApiError(422, "112", "This account has been disabled.");
        // The stub only returns the reply: it stores no reset token and sends no mail, whereas
        // Laravel's password broker creates a token and mails the link before answering with this
        // message.
        return ok("We have e-mailed your password reset link!");
    }

    private Object myProfile(User u, Req r) {
        String pw = r.form.get("password");
        check(errs("name", r.f("name").isEmpty(), null,
                "password", pw != null && !pw.isEmpty() && pw.length() < 6, "The password must be at least 6 characters."));
        u.name = r.f("name");
        if (pw != null && !pw.isEmpty()) u.password = pw;
        return user(u, true);
    }

    private Object saveDoctorProfile(User u, Req r) {
        Prof p = doctorOf(u);
        Float price = null;
        try {
            price = r.f("price").isEmpty() ? 0f : Float.parseFloat(r.f("price"));
        } catch (NumberFormatException ignored) { }
        check(errs("first_name", r.f("first_name").isEmpty(), null,
                "last_name", r.f("last_name").isEmpty(), null,
                "price", price == null || price < 0, "The price must be a number."));
        for (String k : FIELDS) p.f.put(k, r.f(k));
        p.price = price;
        p.specs = ids(r.f("spec_group"), SPECS);
        p.focuses = ids(r.f("cfocus_group"), FOCUSES);
        p.saved = true;
        p.updated = new Date();
        return doctorProfile(p, true);
    }

    private Object saveDoctorPhoto(User u, Req r) {
        Prof p = doctorOf(u);
        byte[] photo = r.files.get("photofile");
        check(errs("photofile", photo == null || photo.length == 0, "The photofile must be an image."));
        p.photo = photo;
        p.photoUrl = backend.baseUrl() + "photos/" + p.id + ".jpg?v=" + (++p.photoVersion);
        p.updated = new Date();
        return doctorProfile(p, true);
    }

    private Object availableUsers(User u) {
        List<Object> l = new ArrayList<>();
        for (User o : users.values()) {
            if (o.disabled || o.role.equals(u.role)) continue;
            if (o.role.equals("patient")) l.add(m("id", "" + o.id, "name", o.name));
            else if (profiles.get(o.id).saved) l.add(m("id", "" + o.id, "name", doctorName(o.id)));
        }
        return l;
    }

    private Object createAppointment(User u, User other, Req r) {
        if (u.role.equals(other.role) || other.disabled)
            check(errs("receiverId", true, "An appointment needs a doctor and a patient."));
        Appt a = new Appt();
        a.doctor = u.role.equals("doctor") ? u.id : other.id;
        a.client = u.role.equals("doctor") ? other.id : u.id;
        fill(a, r, false);
        a.id = appts.size() + 1;
        a.created = a.updated;
        a.video = "room-" + a.id + "-" + UUID.randomUUID().toString().substring(0, 8);
        appts.add(a);
        return appointment(a);
    }

    private void fill(Appt a, Req r, boolean edit) {
        Date start = parseDate(r.f("start_date")), end = parseDate(r.f("end_date"));
        String done = r.f("done").toLowerCase(Locale.ROOT), action = r.f("action");
        check(errs("message", r.f("message").isEmpty(), null,
                "start_date", start == null, "The start date is not a valid date.",
                "end_date", end == null, "The end date is not a valid date.",
                "end_date", start != null && end != null && end.before(start), "The end date must be a date after or equal to start date.",
                "done", edit && !done.matches("|0|1|true|false"), "The done field must be true or false.",
                "action", edit && !action.matches("|SAVE_ONLY|SAVE_AND_SEND_EMAIL"), "The selected action is invalid."));
        a.message = r.f("message"); a.start = start; a.end = end; a.payment = r.f("payment_type");
        a.notes = r.f("notes"); a.ssn = r.f("social_security_number"); a.updated = new Date();
        if (edit) {
            a.done = done.equals("1") || done.equals("true") ? "1" : "0";
            if (action.equals("SAVE_AND_SEND_EMAIL")) a.emails++;
        }
    }

    private Object appointmentDetails(Appt a, User u) {
        User other = users.get(a.client == u.id ? a.doctor : a.client), doc = users.get(a.doctor);
        return m("appointment", appointment(a), "recipient_user", user(other, false),
                "doctor", m("id", "" + doc.id, "name", doc.name, "email", doc.email, "registration_type", doc.type, "doctor", doctor(profiles.get(doc.id))));
    }

    private Object sendMessage(User u, Req r) {
        User to = user(parseId(r.f("receiverId")));
        check(errs("message", r.f("message").isEmpty(), null, "receiverId", to.id == u.id, "You can't send a message to yourself."));
        Msg x = message(msgs, u, to, r.f("message"), 0);
        // both sides' channels, as the sender's chat shows its own message once it is stored
        for (int id : new int[]{to.id, u.id})
            backend.emit("message." + id, "App\\Events\\MessageCreated", m("sender_id", u.id, "receiver_id", to.id, "message", x.text));
        return ok("Message sent.");
    }

    private Object sendVideoMessage(User u, Req r) {
        Appt a = appt(parseId(r.f("appointmentId")), u);
        User to = user(parseId(r.f("receiverId")));
        check(errs("message", r.f("message").isEmpty(), null,
                "receiverId", to.id == u.id || (to.id != a.doctor && to.id != a.client), "The receiver is not part of this appointment."));
        Msg x = message(videoMsgs, u, to, r.f("message"), a.id);
        for (int id : new int[]{to.id, u.id})
            backend.emit("video_chat_message." + id, "App\\Events\\VideoChatMessageCreated",
                    m("sender_id", u.id, "receiver_id", to.id, "message", x.text, "appointment_id", "" + a.id));
        return ok("Message sent.");
    }

    private Msg message(List<Msg> into, User from, User to, String text, int appt) {
        Msg x = new Msg();
        x.id = into.size() + 1; x.from = from.id; x.to = to.id; x.text = text; x.appt = appt; x.created = new Date();
        into.add(x);
        return x;
    }

    private Object conversations(User u, Req r) {
        Map<Integer, Msg> last = new LinkedHashMap<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg x = msgs.get(i);
            if (x.from == u.id || x.to == u.id) last.putIfAbsent(x.from == u.id ? x.to : x.from, x);
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Msg> e : last.entrySet()) {
            Msg x = e.getValue();
            l.add(m("id", x.id, "unread_messages_count", "" + unread(u.id, e.getKey()), "sender", m("id", x.from, "name", users.get(x.from).name),
                    "receiver", m("id", x.to, "name", users.get(x.to).name), "message", x.text, "created_at", fmt(x.created)));
        }
        return page(l, r, 10, "messages");
    }

    private List<Msg> conversation(int a, int b, int afterId) {
        List<Msg> l = new ArrayList<>();
        for (Msg x : msgs) if (x.id > afterId && ((x.from == a && x.to == b) || (x.from == b && x.to == a))) l.add(x);
        return l;
    }

    private int unread(int to, Integer from) {
        int n = 0;
        for (Msg x : msgs) if (x.to == to && !x.read && (from == null || x.from == from)) n++;
        return n;
    }

    private List<Object> appointmentsOf(User u) {
        List<Appt> l = new ArrayList<>();
        for (Appt a : appts) if (a.client == u.id || a.doctor == u.id) l.add(a);
        l.sort(Comparator.comparing((Appt a) -> a.start).thenComparingInt(a -> a.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Appt a : l) out.add(appointment(a));
        return out;
    }

    private Map<String, Object> page(List<Object> all, Req r, int per, String path) {
        int page = 1, total = all.size(), last = Math.max(1, (total + per - 1) / per);
        try {
            page = Math.max(1, Integer.parseInt(r.query.get("page")));
        } catch (NumberFormatException ignored) { }
        int from = (page - 1) * per;
        List<Object> data = new ArrayList<>(all.subList(Math.min(from, total), Math.min(total, from + per)));
        String base = backend.baseUrl() + "api/" + path;
        return m("current_page", page, "data", data, "first_page_url", base + "?page=1", "from", data.isEmpty() ? null : from + 1,
                "last_page", last, "last_page_url", base + "?page=" + last, "next_page_url", page < last ? base + "?page=" + (page + 1) : null,
                "path", base, "per_page", per, "prev_page_url", page > 1 ? base + "?page=" + (page - 1) : null,
                "to", data.isEmpty() ? null : from + data.size(), "total", total);
    }

    private Map<String, Object> user(User u, boolean withToken) {
        return m("id", "" + u.id, "name", u.name, "email", u.email, "registration_type", u.type, "token", withToken ? u.token : "", "role", u.role);
    }

    private Map<String, Object> doctor(Prof p) {
        Map<String, Object> d = m("id", p.id, "user_id", "" + p.userId, "photo_url", p.photoUrl, "price", p.price, "created_at", fmt(p.created),
                "updated_at", fmt(p.updated), "specialities", titled(p.specs, SPECS), "client_focuses", titled(p.focuses, FOCUSES));
        d.putAll(p.f);
        return d;
    }

    private Object doctorProfile(Prof p, boolean always) {
        return m("doctor", p != null && (always || p.saved) ? doctor(p) : null, "all_specialities", titled(SPECS.keySet(), SPECS), "client_focuses", titled(FOCUSES.keySet(), FOCUSES));
    }

    private Map<String, Object> appointment(Appt a) {
        return m("id", a.id, "client_id", "" + a.client, "doctor_id", "" + a.doctor, "message", a.message, "done", a.done,
                "created_at", fmt(a.created), "updated_at", fmt(a.updated), "start_date", fmt(a.start), "notes", a.notes, "video_id", a.video,
                "end_date", fmt(a.end), "payment_type", a.payment, "soc_sec_num", a.ssn, "doctor_name", doctorName(a.doctor), "client_name", users.get(a.client).name);
    }

    private Map<String, Object> item(Msg x) {
        Map<String, Object> it = m("id_2", x.id, "sender_id", "" + x.from, "receiver_id", "" + x.to, "message", x.text, "created_at", fmt(x.created));
        if (x.appt != 0) it.put("appointment_id", "" + x.appt);
        return it;
    }

    private String doctorName(int userId) {
        Prof p = profiles.get(userId);
        return p != null && p.saved ? (p.f.get("first_name") + " " + p.f.get("last_name")).trim() : users.get(userId).name;
    }

    private User newUser(String name, String email, String type, String role) {
        User u = new User();
        u.id = users.size() + 1; u.name = name; u.email = email; u.type = type; u.role = role;
        u.token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        users.put(u.id, u);
        if (role.equals("doctor")) {
            Prof p = new Prof();
            p.id = profiles.size() + 1; p.userId = u.id; p.created = p.updated = new Date();
            for (String k : FIELDS) p.f.put(k, "");
            profiles.put(u.id, p);
        }
        return u;
    }

    private User byEmail(String email) { for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u; return null; }
    private User byToken(String t) { for (User u : users.values()) if (u.token.equals(t)) return u; return null; }
    private User bySocial(String type, String t) { for (User u : users.values()) if ((type.toLowerCase(Locale.ROOT) + ":" + t).equals(u.social)) return u; return null; }

    private User user(int id) {
        if (users.containsKey(id)) return users.get(id);
        throw missing("User");
    }

    private static ApiError missing(String what) { return new ApiError(404, null, what + " not found."); }

    private Prof doctorOf(User u) {
        Prof p = profiles.get(u.id);
        if (p == null) throw new ApiError(403, null, "Only doctors have a doctor profile.");
        return p;
    }

    private Prof profileById(int id) {
        for (Prof p : profiles.values()) if (p.id == id) return p;
        throw missing("Doctor");
    }

    private Appt appt(int id, User u) {
        for (Appt a : appts)
            if (a.id == id) {
                if (a.client != u.id && a.doctor != u.id) throw new ApiError(403, null, "This appointment is not yours.");
                return a;
            }
        throw missing("Appointment");
    }

    private static int arg(int[] a, int i) {
        if (i >= a.length) throw missing("Page");
        return a[i];
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(422, null, "The id is invalid.");
        }
    }

    private static List<Integer> ids(String group, Map<Integer, String> known) {
        List<Integer> l = new ArrayList<>();
        for (Integer id : known.keySet()) if (("," + group.replace(" ", "") + ",").contains("," + id + ",")) l.add(id);
        return l;
    }

    private static List<Object> titled(Iterable<Integer> ids, Map<Integer, String> titles) {
        List<Object> l = new ArrayList<>();
        for (Integer id : ids) l.add(m("id", id, "title", titles.get(id)));
        return l;
    }

    private static Map<Integer, String> seed(String... titles) {
        Map<Integer, String> m = new TreeMap<>();
        for (int i = 0; i < titles.length; i++) m.put(i + 1, titles[i]);
        return m;
    }

    private static Map<String, List<String>> errs(Object... triples) {
        Map<String, List<String>> e = new LinkedHashMap<>();
        for (int i = 0; i < triples.length; i += 3)
            if ((Boolean) triples[i + 1]) e.computeIfAbsent((String) triples[i], k -> new ArrayList<>())
                        .add(triples[i + 2] != null ? (String) triples[i + 2] : "The " + ((String) triples[i]).replace('_', ' ') + " field is required.");
        return e;
    }

    private static void check(Map<String, List<String>> e) {
        if (!e.isEmpty()) throw new ApiError(422, null, e.values().iterator().next().get(0), e);
    }

    private static Object ok(String message) { return m("success_message", message); }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    static String fmt(Date d) { return d == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d); }

    static Date parseDate(String s) {
        for (String f : new String[]{"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "yyyy-MM-dd HH:mm:ss"}) {
            SimpleDateFormat df = new SimpleDateFormat(f, Locale.US);
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = df.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        return null;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
