// Stand-in for the school's teacher API (<school>/api/teacher/v1/*.php) and the directory service (api/directory/v1/resolve.php), serving seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 for both outside services. baseUrl() is the school's server address that resolve.php hands
 * out (the app appends /api/teacher/v1/); directoryUrl() is what the system property {@value #DIRECTORY_PROPERTY} must hold.
 * Saves are refused the app's way (HTTP 200, {"ok":false,"error":...}) for an unknown student, a class or subject not assigned
 * to the teacher, a closed term (seed "closed_terms": "First Term") or a future date; calls without the login token get 401.
 */
public final class SchoolServer {
    public static final String DIRECTORY_PROPERTY = "teacherapp.directory_url";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static SchoolServer shared;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private int requestedPort;
    private final Map<String, LocalDateTime> tokens = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private JsonObject db;

    public SchoolServer() { this(0); }
    public SchoolServer(int port) { this.requestedPort = port; reset(); }

    public static void main(String[] args) {
        SchoolServer s = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        JsonObject t = s.db.getAsJsonObject("teacher");
        System.out.println("School server stand-in: " + s.baseUrl() + "  directory: " + s.directoryUrl()
                + "\nRun the app with -D" + DIRECTORY_PROPERTY + "=" + s.directoryUrl() + " and log in with school code "
                + s.db.getAsJsonObject("school").get("code").getAsString() + ", username " + t.get("username").getAsString()
                + ", password " + t.get("password").getAsString());
    }

    /** One server per JVM for tests (the app keeps its directory service for the life of the process); sets the property. */
    public static synchronized SchoolServer shared() {
        if (shared == null) {
            shared = new SchoolServer().start();
            System.setProperty(DIRECTORY_PROPERTY, shared.directoryUrl());
        }
        return shared;
    }

    public synchronized SchoolServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
            requestedPort = server.getAddress().getPort(); // start() after stop() binds the same port again (tests of offline use)
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "school-server"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public String directoryUrl() { return baseUrl() + "/api/directory/v1/"; }

    /** Back to the seed data; all tokens are dropped. */
    public synchronized void reset() {
        tokens.clear();
        try (InputStream in = SchoolServer.class.getResourceAsStream("seed.json")) {
            InputStream src = in != null ? in : Files.newInputStream(Paths.get("stubs/server/resources/stubs/server/seed.json"));
            db = JsonParser.parseReader(new InputStreamReader(src, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the stored data under key (e.g. "attendance", "results", "messages", "leaves"), for tests to check. */
    public synchronized JsonArray data(String key) { return db.getAsJsonArray(key).deepCopy(); }

    /** Thrown by a handler to answer {"ok":false,"error":message} with the given status. */
    private static final class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String message) { super(message); this.status = status; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            synchronized (this) { out = route(ex); }
        } catch (Refusal r) {
            status = r.status;
            out = fail(r.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = fail("Bad request: " + e.getMessage());
        }
        byte[] body;
        if (out instanceof byte[]) {
            body = (byte[]) out;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            body = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/api/directory/v1/resolve.php")) {
            need(method, "GET");
            JsonObject school = db.getAsJsonObject("school");
            if (!school.get("code").getAsString().equalsIgnoreCase(req(q, "code").trim())) throw new Refusal(404, "School code not found.");
            JsonObject r = ok();
            r.add("display_name", school.get("display_name"));
            r.addProperty("api_base_url", baseUrl());
            return r;
        }
        String prefix = "/api/teacher/v1/";
        if (!path.startsWith(prefix)) throw new Refusal(404, "Not found.");
        String name = path.substring(prefix.length());
        if (name.equals("login.php")) {
            need(method, "POST");
            return login(body(ex));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        LocalDateTime expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry.isBefore(LocalDateTime.now())) throw new Refusal(401, "Your session has expired. Please log in again.");
        switch (name) {
            case "logout.php": need(method, "POST"); tokens.remove(token); return ok();
            case "classes.php": {
                need(method, "GET");
                JsonObject r = ok();
                r.add("teacher", teacherInfo());
                r.add("classes", db.get("classes").deepCopy());
                return r;
            }
            case "students_bulk.php": need(method, "GET"); return studentsBulk(q.get("admno"));
            case "student_search.php": need(method, "GET"); return search(req(q, "q"));
            case "attendance_roster.php": need(method, "GET"); return attendanceRoster(q);
            case "attendance_save.php": need(method, "POST"); return attendanceSave(body(ex));
            case "attendance.php": {
                need(method, "GET");
                JsonObject r = ok();
                JsonObject a = attendanceOf(student(req(q, "student")), Integer.parseInt(q.getOrDefault("limit", "90")));
                r.add("summary", a.get("summary"));
                r.add("records", a.get("records"));
                return r;
            }
            case "messages.php": need(method, "GET"); return messages(Integer.parseInt(req(q, "thread")), Integer.parseInt(q.getOrDefault("after_id", "0")));
            case "message_send.php": need(method, "POST"); return messageSend(ex);
            case "message_threads.php": need(method, "GET"); return threads();
            case "message_file.php": {
                need(method, "GET");
                JsonObject m = find("messages", "id", req(q, "id"));
                if (m == null || !m.has("photo")) throw new Refusal(404, "File not found.");
                ex.getResponseHeaders().set("Content-Type", m.get("photo_type").getAsString());
                return Base64.getDecoder().decode(m.get("photo").getAsString());
            }
            case "fee.php": {
                need(method, "GET");
                JsonObject r = ok();
                for (Map.Entry<String, JsonElement> e : fee(student(req(q, "student")).get("admission_no").getAsString()).entrySet()) r.add(e.getKey(), e.getValue());
                return r;
            }
            case "fee_defaulters.php": need(method, "GET"); return defaulters(assigned(q.get("class"), q.get("section"), q.get("campus")));
            case "results.php": {
                need(method, "GET");
                JsonObject r = ok();
                r.add("results", results(student(req(q, "student")).get("admission_no").getAsString(), q.get("term"), q.get("session")));
                return r;
            }
            case "terms.php": need(method, "GET"); { JsonObject r = ok(); r.add("terms", db.get("terms").deepCopy()); return r; }
            case "circulars.php": {
                need(method, "GET");
                List<JsonObject> list = rows("circulars");
                list.sort(Comparator.comparing((JsonObject c) -> s(c, "date")).thenComparing(c -> c.get("id").getAsInt()).reversed());
                JsonObject r = ok();
                r.add("circulars", array(list.subList(0, Math.min(list.size(), Integer.parseInt(q.getOrDefault("limit", "30"))))));
                return r;
            }
            case "trends.php": need(method, "GET"); return trends(assigned(q.get("class"), q.get("section"), q.get("campus")));
            case "marks_roster.php": need(method, "GET"); return marksRoster(q);
            case "marks_save.php": need(method, "POST"); return marksSave(body(ex));
            case "leave_list.php": {
                need(method, "GET");
                List<JsonObject> list = rows("leaves");
                list.sort(Comparator.comparing((JsonObject l) -> l.get("id").getAsInt()).reversed());
                JsonObject r = ok();
                r.add("requests", array(list));
                return r;
            }
            // A refused leave comes as HTTP 422: the app reads its text from the error body only (ApiErrors; LeaveApplyResponse has no error getter).
            case "leave_apply.php": need(method, "POST"); try { return leaveApply(body(ex)); } catch (Refusal r) { throw new Refusal(422, r.getMessage()); }
            default: throw new Refusal(404, "Not found.");
        }
    }

    // ---- endpoints ----

    private JsonObject login(JsonObject body) {
        JsonObject t = db.getAsJsonObject("teacher");
        if (!t.get("username").getAsString().equalsIgnoreCase(s(body, "username") == null ? "" : s(body, "username").trim())
                || !t.get("password").getAsString().equals(s(body, "password"))) {
            throw new Refusal(401, "Invalid username or password.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime expiry = LocalDateTime.now().plusDays(30);
        tokens.put(token, expiry);
        JsonObject r = ok();
        r.addProperty("token", token);
        r.addProperty("expires_at", expiry.format(STAMP));
        r.add("teacher", teacherInfo());
        r.add("assigned_classes", db.get("classes").deepCopy());
        return r;
    }

    private JsonObject studentsBulk(String admnos) {
        List<JsonObject> list = new ArrayList<>();
        if (admnos == null || admnos.isBlank()) list = myStudents();
        else for (String a : admnos.split(",")) { JsonObject st = find("students", "admission_no", a.trim()); if (st != null && mine(st)) list.add(st); }
        JsonArray out = new JsonArray();
        for (JsonObject st : list) {
            String admno = st.get("admission_no").getAsString();
            JsonObject d = summary(st);
            d.add("fee", fee(admno));
            d.add("attendance", attendanceOf(st, 90));
            d.add("results", results(admno, null, null));
            out.add(d);
        }
        JsonObject r = ok();
        r.add("students", out);
        return r;
    }

    private JsonObject search(String query) {
        String q = query.trim().toLowerCase();
        if (q.isEmpty()) throw new Refusal(400, "Enter a name or admission number.");
        JsonArray out = new JsonArray();
        for (JsonObject st : myStudents()) {
            if ((s(st, "name") + "\n" + s(st, "father_name") + "\n" + s(st, "admission_no")).toLowerCase().contains(q)) out.add(summary(st));
        }
        JsonObject r = ok();
        r.add("students", out);
        return r;
    }

    private JsonObject attendanceRoster(Map<String, String> q) {
        JsonObject cls = assigned(q.get("class"), q.get("section"), q.get("campus"));
        String date = LocalDate.parse(req(q, "date")).toString();
        JsonArray roster = new JsonArray();
        boolean marked = false;
        for (JsonObject st : studentsOf(cls)) {
            JsonObject rec = record(st.get("admission_no").getAsString(), date);
            marked |= rec != null;
            JsonObject row = new JsonObject();
            row.add("rfid", st.get("rfid"));
            row.add("admno", st.get("admission_no"));
            row.add("name", st.get("name"));
            row.add("father_name", st.get("father_name"));
            row.add("status", rec == null ? JsonNull.INSTANCE : rec.get("att_type"));
            roster.add(row);
        }
        JsonObject r = ok();
        r.addProperty("date", date);
        r.addProperty("already_marked", marked);
        r.add("roster", roster);
        return r;
    }

    private JsonObject attendanceSave(JsonObject body) {
        JsonObject cls = refusedUnless(body);
        LocalDate date;
        try { date = LocalDate.parse(s(body, "date")); } catch (RuntimeException e) { throw refuse("Invalid date."); }
        if (date.isAfter(LocalDate.now())) throw refuse("Attendance can't be marked for a future date.");
        JsonArray marks = body.getAsJsonArray("marks");
        if (marks == null || marks.size() == 0) throw refuse("No attendance to save.");
        Map<JsonObject, String> byStudent = new LinkedHashMap<>();
        for (JsonElement e : marks) {
            JsonObject m = e.getAsJsonObject();
            JsonObject st = find("students", "rfid", s(m, "rfid"));
            if (st == null || !inClass(st, cls)) throw refuse("Unknown student card " + s(m, "rfid") + " for this class.");
            String status = s(m, "status") == null ? "" : s(m, "status").trim().toUpperCase();
            if (!status.matches("[PAL]")) throw refuse("Invalid attendance status " + s(m, "status") + ".");
            byStudent.put(st, status);
        }
        boolean already = false;
        for (Map.Entry<JsonObject, String> e : byStudent.entrySet()) {
            String admno = e.getKey().get("admission_no").getAsString();
            JsonObject rec = record(admno, date.toString());
            already |= rec != null;
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("admno", admno);
                rec.addProperty("att_date", date.toString());
                db.getAsJsonArray("attendance").add(rec);
            }
            rec.addProperty("att_type", e.getValue());
        }
        JsonObject r = ok();
        r.addProperty("marked", byStudent.size());
        r.addProperty("already_marked", already);
        return r;
    }

    private JsonObject messages(int threadId, int afterId) {
        JsonObject thread = find("threads", "id", String.valueOf(threadId));
        if (thread == null) throw new Refusal(404, "Conversation not found.");
        JsonArray out = new JsonArray();
        int last = 0;
        for (JsonObject m : rows("messages")) {
            if (m.get("thread").getAsInt() != threadId) continue;
            last = Math.max(last, m.get("id").getAsInt());
            if (m.get("id").getAsInt() > afterId) out.add(chat(m));
        }
        thread.addProperty("read_upto", last);
        JsonObject r = ok();
        r.add("retention_days", db.get("retention_days"));
        r.add("messages", out);
        return r;
    }

    private JsonObject messageSend(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Refusal(400, "Expected multipart/form-data.");
        Map<String, String> fields = new HashMap<>();
        byte[] photo = null;
        String photoType = null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!n.find()) continue;
            if (headers.contains("filename=")) {
                photo = content;
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                photoType = ct.find() ? ct.group(1) : "application/octet-stream";
            } else {
                fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        JsonObject thread = find("threads", "id", fields.getOrDefault("thread", "").trim());
        if (thread == null) throw refuse("Conversation not found.");
        String text = fields.getOrDefault("text", "").trim();
        if (text.isEmpty() && photo == null) throw refuse("Message is empty.");
        String clientId = fields.get("client_id");
        JsonObject m = clientId == null ? null : find("messages", "client_id", clientId);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", nextId("messages"));
            m.addProperty("thread", thread.get("id").getAsInt());
            m.addProperty("sender_type", "teacher");
            m.add("sender_name", db.getAsJsonObject("teacher").get("name"));
            m.addProperty("text", text);
            m.addProperty("at", LocalDateTime.now().format(STAMP));
            if (clientId != null) m.addProperty("client_id", clientId);
            if (photo != null) { m.addProperty("photo_type", photoType); m.addProperty("photo", Base64.getEncoder().encodeToString(photo)); }
            db.getAsJsonArray("messages").add(m);
        }
        JsonObject r = ok();
        r.add("message", chat(m));
        return r;
    }

    private JsonObject threads() {
        JsonArray out = new JsonArray();
        for (JsonObject t : rows("threads")) {
            JsonObject o = t.deepCopy();
            o.remove("read_upto");
            JsonObject last = null;
            int unread = 0;
            for (JsonObject m : rows("messages")) {
                if (m.get("thread").getAsInt() != t.get("id").getAsInt()) continue;
                last = m;
                if ("parent".equals(s(m, "sender_type")) && m.get("id").getAsInt() > t.get("read_upto").getAsInt()) unread++;
            }
            o.add("last_text", last == null ? JsonNull.INSTANCE : last.get("text"));
            o.add("last_sender_type", last == null ? JsonNull.INSTANCE : last.get("sender_type"));
            o.add("last_at", last == null ? JsonNull.INSTANCE : last.get("at"));
            o.addProperty("unread", unread);
            out.add(o);
        }
        JsonObject r = ok();
        r.add("retention_days", db.get("retention_days"));
        r.add("threads", out);
        return r;
    }

    private JsonObject defaulters(JsonObject cls) {
        List<JsonObject> list = new ArrayList<>();
        long totalDue = 0;
        for (JsonObject st : studentsOf(cls)) {
            long balance = 0;
            JsonObject latestDue = null;
            for (JsonObject f : feesOf(st.get("admission_no").getAsString())) {
                long bal = Long.parseLong(s(f, "fee_bal"));
                balance += bal;
                if (bal > 0 && latestDue == null) latestDue = f;
            }
            if (balance <= 0) continue;
            JsonObject d = new JsonObject();
            d.add("admno", st.get("admission_no"));
            d.add("name", st.get("name"));
            d.add("father_name", st.get("father_name"));
            d.add("mobile", st.get("mobile"));
            d.addProperty("balance", balance);
            d.add("status", latestDue.get("f_status"));
            d.addProperty("last_month", s(latestDue, "fee_month") + " " + s(latestDue, "fee_year"));
            list.add(d);
            totalDue += balance;
        }
        list.sort(Comparator.comparing((JsonObject d) -> d.get("balance").getAsLong()).reversed());
        JsonObject r = ok();
        r.add("defaulters", array(list));
        r.addProperty("total_due", totalDue);
        return r;
    }

    private JsonObject trends(JsonObject cls) {
        String session = s(cls, "session");
        List<String> terms = new ArrayList<>();
        for (JsonElement t : db.getAsJsonArray("terms")) {
            for (JsonObject st : studentsOf(cls)) if (!results(st.get("admission_no").getAsString(), t.getAsString(), session).isEmpty()) { terms.add(t.getAsString()); break; }
        }
        JsonArray students = new JsonArray();
        List<List<Double>> overalls = new ArrayList<>();
        for (JsonObject st : studentsOf(cls)) {
            String admno = st.get("admission_no").getAsString();
            JsonArray subjects = new JsonArray();
            List<Double> overall = new ArrayList<>();
            for (String term : terms) {
                double sum = 0;
                int n = 0;
                for (JsonElement e : results(admno, term, session)) { Double p = percent(e.getAsJsonObject()); if (p != null) { sum += p; n++; } }
                overall.add(n == 0 ? null : round(sum / n));
            }
            for (JsonElement subject : cls.getAsJsonArray("subjects")) {
                List<Double> values = new ArrayList<>();
                for (String term : terms) {
                    Double v = null;
                    for (JsonElement e : results(admno, term, session)) if (subject.getAsString().equals(s(e.getAsJsonObject(), "ex_subject"))) v = percent(e.getAsJsonObject());
                    values.add(v == null ? null : round(v));
                }
                Double delta = delta(values);
                JsonArray flags = new JsonArray();
                if (delta != null && delta <= -10) flags.add("falling");
                Double lastValue = values.isEmpty() ? null : values.get(values.size() - 1);
                if (lastValue == null) flags.add("missing");
                else if (lastValue < 40) flags.add("below_pass");
                JsonObject o = new JsonObject();
                o.add("subject", subject);
                o.add("values", gson.toJsonTree(values));
                o.addProperty("delta", delta);
                o.add("flags", flags);
                subjects.add(o);
            }
            Double delta = delta(overall);
            JsonObject o = new JsonObject();
            o.addProperty("admno", admno);
            o.add("name", st.get("name"));
            o.add("father_name", st.get("father_name"));
            o.add("overall", gson.toJsonTree(overall));
            o.addProperty("delta", delta);
            o.addProperty("label", delta == null ? "New" : delta >= 5 ? "Improving" : delta <= -5 ? "Declining" : "Steady");
            o.add("subjects", subjects);
            students.add(o);
            overalls.add(overall);
        }
        List<Double> classAvg = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            double sum = 0;
            int n = 0;
            for (List<Double> o : overalls) if (o.get(i) != null) { sum += o.get(i); n++; }
            classAvg.add(n == 0 ? null : round(sum / n));
        }
        JsonObject r = ok();
        r.addProperty("session", session);
        r.add("terms", gson.toJsonTree(terms));
        r.add("class_avg", gson.toJsonTree(classAvg));
        r.add("students", students);
        return r;
    }

    private JsonObject marksRoster(Map<String, String> q) {
        JsonObject cls = assigned(q.get("class"), q.get("section"), q.get("campus"));
        String subject = req(q, "subject");
        String term = req(q, "term");
        JsonArray roster = new JsonArray();
        int existing = 0;
        for (JsonObject st : studentsOf(cls)) {
            JsonObject res = result(st.get("admission_no").getAsString(), term, subject, s(cls, "session"));
            existing += res == null ? 0 : 1;
            JsonObject row = new JsonObject();
            row.add("admno", st.get("admission_no"));
            row.add("name", st.get("name"));
            row.add("father_name", st.get("father_name"));
            row.add("group", st.get("group"));
            row.add("obtained", res == null ? JsonNull.INSTANCE : res.get("ex_omarks"));
            row.add("total", res == null ? JsonNull.INSTANCE : res.get("ex_totalm"));
            row.add("grade", res == null ? JsonNull.INSTANCE : res.get("grade"));
            row.add("status", res == null ? JsonNull.INSTANCE : res.get("status"));
            roster.add(row);
        }
        JsonObject r = ok();
        r.addProperty("existing_count", existing);
        r.add("roster", roster);
        return r;
    }

    private JsonObject marksSave(JsonObject body) {
        JsonObject cls = refusedUnless(body);
        String subject = s(body, "subject");
        String term = s(body, "term");
        if (!cls.getAsJsonArray("subjects").contains(body.get("subject"))) throw refuse("You don't teach " + subject + " in this class.");
        if (!db.getAsJsonArray("terms").contains(body.get("term"))) throw refuse("Unknown term " + term + ".");
        if (db.getAsJsonArray("closed_terms").contains(body.get("term"))) throw refuse("Marks entry for " + term + " is closed.");
        JsonArray rows = body.getAsJsonArray("rows");
        if (rows == null || rows.size() == 0) throw refuse("No marks to save.");
        List<JsonObject> updates = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject st = find("students", "admission_no", s(row, "admno"));
            if (st == null || !inClass(st, cls)) throw refuse("Unknown student " + s(row, "admno") + " for this class.");
            JsonObject res = new JsonObject();
            res.add("admno", st.get("admission_no"));
            res.addProperty("st_term", term);
            res.add("st_class", cls.get("class"));
            res.addProperty("ex_subject", subject);
            String obtained = s(row, "obtained") == null ? "" : s(row, "obtained").trim();
            String total = s(body, "total_marks") != null && !s(body, "total_marks").isBlank() ? s(body, "total_marks").trim() : s(row, "total");
            res.addProperty("ex_totalm", total);
            res.add("ex_date", body.get("exam_date"));
            res.add("session_name", cls.get("session"));
            boolean absent = obtained.equalsIgnoreCase("A") || obtained.equalsIgnoreCase("absent");
            res.addProperty("ex_omarks", absent ? "A" : obtained);
            Double pct = absent ? null : percent(res);
            if (!absent && (pct == null || pct < 0 || !Double.isFinite(pct))) throw refuse("Invalid marks " + obtained + " for " + s(row, "admno") + ".");
            res.addProperty("grade", absent ? "" : pct >= 90 ? "A+" : pct >= 80 ? "A" : pct >= 70 ? "B" : pct >= 60 ? "C" : pct >= 40 ? "D" : "F");
            res.addProperty("status", absent ? "Absent" : pct >= 40 ? "Pass" : "Fail");
            updates.add(res);
        }
        for (JsonObject res : updates) {
            JsonObject old = result(s(res, "admno"), term, subject, s(cls, "session"));
            if (old != null) db.getAsJsonArray("results").remove(old);
            db.getAsJsonArray("results").add(res);
        }
        JsonObject r = ok();
        r.addProperty("saved", updates.size());
        return r;
    }

    private JsonObject leaveApply(JsonObject body) {
        String type = s(body, "leave_type");
        if (type == null || type.isBlank()) throw refuse("Choose a leave type.");
        LocalDate from;
        LocalDate to;
        try { from = LocalDate.parse(s(body, "from_date")); to = LocalDate.parse(s(body, "to_date")); } catch (RuntimeException e) { throw refuse("Invalid dates."); }
        if (to.isBefore(from)) throw refuse("The end date is before the start date.");
        for (JsonObject l : rows("leaves")) {
            if (!"Rejected".equals(s(l, "status")) && !LocalDate.parse(s(l, "from_date")).isAfter(to) && !LocalDate.parse(s(l, "to_date")).isBefore(from)) {
                throw refuse("You already have leave from " + s(l, "from_date") + " to " + s(l, "to_date") + ".");
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", nextId("leaves"));
        l.addProperty("leave_type", type.trim());
        l.addProperty("from_date", from.toString());
        l.addProperty("to_date", to.toString());
        l.addProperty("days", ChronoUnit.DAYS.between(from, to) + 1);
        l.add("reason", body.get("reason"));
        l.addProperty("status", "Pending");
        l.add("decision_remarks", JsonNull.INSTANCE);
        db.getAsJsonArray("leaves").add(l);
        JsonObject r = ok();
        r.add("request", l.deepCopy());
        return r;
    }

    // ---- data helpers ----

    private JsonObject teacherInfo() {
        JsonObject t = db.getAsJsonObject("teacher").deepCopy();
        t.remove("username");
        t.remove("password");
        return t;
    }

    private JsonObject assigned(String cls, String section, String campus) {
        for (JsonObject c : rows("classes")) {
            if (eq(s(c, "class"), cls) && eq(s(c, "section"), section) && eq(s(c, "campus"), campus)) return c;
        }
        throw new Refusal(403, "You are not assigned to class " + cls + " - " + section + ".");
    }

    /** The assigned class a save names, else the save is refused. */
    private JsonObject refusedUnless(JsonObject body) {
        try { return assigned(s(body, "class"), s(body, "section"), s(body, "campus")); } catch (Refusal r) { throw refuse(r.getMessage()); }
    }

    private List<JsonObject> myStudents() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : rows("students")) if (mine(st)) out.add(st);
        return out;
    }

    private boolean mine(JsonObject st) {
        for (JsonObject c : rows("classes")) if (inClass(st, c)) return true;
        return false;
    }

    private List<JsonObject> studentsOf(JsonObject cls) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : rows("students")) if (inClass(st, cls)) out.add(st);
        return out;
    }

    private static boolean inClass(JsonObject st, JsonObject c) {
        return eq(s(st, "class"), s(c, "class")) && eq(s(st, "section"), s(c, "section")) && eq(s(st, "campus"), s(c, "campus"));
    }

    private JsonObject student(String admno) {
        JsonObject st = find("students", "admission_no", admno.trim());
        if (st == null || !mine(st)) throw new Refusal(404, "Student " + admno + " not found.");
        return st;
    }

    private static JsonObject summary(JsonObject st) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"admission_no", "name", "father_name", "class", "section", "campus"}) o.add(k, st.get(k));
        return o;
    }

    private JsonObject record(String admno, String date) {
        for (JsonObject a : rows("attendance")) if (admno.equals(s(a, "admno")) && date.equals(s(a, "att_date"))) return a;
        return null;
    }

    private JsonObject attendanceOf(JsonObject st, int limit) {
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject a : rows("attendance")) if (st.get("admission_no").getAsString().equals(s(a, "admno"))) recs.add(a);
        recs.sort(Comparator.comparing((JsonObject a) -> s(a, "att_date")).reversed());
        recs = recs.subList(0, Math.min(Math.max(limit, 0), recs.size()));
        JsonObject summary = new JsonObject();
        JsonArray records = new JsonArray();
        for (String k : new String[]{"P", "A", "L"}) summary.addProperty(k, 0);
        for (JsonObject a : recs) {
            summary.addProperty(s(a, "att_type"), summary.get(s(a, "att_type")).getAsInt() + 1);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"att_date", "att_type", "in_time", "exit_time"}) o.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
            records.add(o);
        }
        summary.addProperty("total", recs.size());
        JsonObject r = new JsonObject();
        r.add("summary", summary);
        r.add("records", records);
        return r;
    }

    private List<JsonObject> feesOf(String admno) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows("fees")) if (admno.equals(s(f, "admno"))) out.add(f);
        out.sort(Comparator.comparing((JsonObject f) -> s(f, "st_date")).reversed());
        return out;
    }

    private JsonObject fee(String admno) {
        List<JsonObject> fees = feesOf(admno);
        long balance = 0;
        JsonArray history = new JsonArray();
        for (JsonObject f : fees) {
            balance += Long.parseLong(s(f, "fee_bal"));
            JsonObject o = f.deepCopy();
            o.remove("admno");
            history.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("current_balance", String.valueOf(balance));
        r.add("last_status", fees.isEmpty() ? JsonNull.INSTANCE : fees.get(0).get("f_status"));
        r.add("history", history);
        return r;
    }

    private JsonArray results(String admno, String term, String session) {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("results")) {
            if (admno.equals(s(e, "admno")) && (term == null || term.equals(s(e, "st_term"))) && (session == null || session.equals(s(e, "session_name")))) {
                JsonObject o = e.deepCopy();
                o.remove("admno");
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject result(String admno, String term, String subject, String session) {
        for (JsonObject e : rows("results")) {
            if (admno.equals(s(e, "admno")) && term.equals(s(e, "st_term")) && subject.equals(s(e, "ex_subject")) && eq(session, s(e, "session_name"))) return e;
        }
        return null;
    }

    private static Double percent(JsonObject result) {
        try {
            return Double.parseDouble(s(result, "ex_omarks")) * 100 / Double.parseDouble(s(result, "ex_totalm"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Double delta(List<Double> values) {
        List<Double> known = new ArrayList<>();
        for (Double v : values) if (v != null) known.add(v);
        return known.size() < 2 ? null : round(known.get(known.size() - 1) - known.get(known.size() - 2));
    }

    private static double round(double v) { return Math.round(v * 10) / 10.0; }

    private static JsonObject chat(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "sender_type", "sender_name", "text", "at"}) o.add(k, m.get(k));
        o.addProperty("has_attachment", m.has("photo"));
        o.addProperty("mine", "teacher".equals(s(m, "sender_type")));
        return o;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : rows(table)) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    // ---- HTTP helpers ----

    private static JsonObject ok() { JsonObject o = new JsonObject(); o.addProperty("ok", true); return o; }

    private static JsonObject fail(String error) { JsonObject o = new JsonObject(); o.addProperty("ok", false); o.addProperty("error", error); return o; }

    /** A refused save: HTTP 200 with ok false, which the app's outbox records as rejected rather than retrying. */
    private static Refusal refuse(String error) { return new Refusal(200, error); }

    private static String s(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    private static boolean eq(String a, String b) { return (a == null ? "" : a.trim()).equalsIgnoreCase(b == null ? "" : b.trim()); }

    private static void need(String method, String expected) {
        if (!method.equals(expected)) throw new Refusal(405, "Use " + expected + ".");
    }

    private static String req(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new Refusal(400, "Missing parameter " + name + ".");
        return v;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new Refusal(400, "Expected a JSON object.");
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
