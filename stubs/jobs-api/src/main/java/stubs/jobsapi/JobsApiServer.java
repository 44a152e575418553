/*
 * Stand-in for the app's real jobs API, which can't be had here. It serves the calls of
 * xyz.gardelix.network.Api under /public/ and uploaded files under /uploads/, keeping all state in
 * memory, seeded from seed.json next to this class. Every answer is computed from that state.
 * Calls other than register and login need the token from register/login in the Authorization
 * header, with or without a "Bearer " prefix.
 */
package stubs.jobsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.UUID;

public final class JobsApiServer {

    private static final int PAGE = 10;
    private static final int SEEKER = 0;
    private static final int RECRUITER = 1;

    private static final class User {
        int id, userType, expYear, expMonth, salCurrent, salexpected;
        String email, password, fname, lname = "", alias = "", mobile = "", bio = "", industry = "",
                roleT = "", skills = "", locs = "", image = "", resume = "", resumeDate = "", created;
    }

    private static final class Job {
        int id, userID, expMin, expMax, salFrom, salTo;
        String title, description, alias, skills, loc, created;
    }

    private static final class Application {
        int id, jobID, userID;
        boolean shortlisted;
        String created, shortlistMsg = "", shortlistDate = "";
    }

    private static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final HttpServer server;
    private final String host;
    private final Gson gson = new Gson();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final TreeMap<Integer, Job> jobs = new TreeMap<>();
    private final Map<Integer, Application> applications = new LinkedHashMap<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final JsonArray cities = new JsonArray();
    private final List<String> tags = new ArrayList<>();
    private int nextUser = 1, nextJob = 1, nextApplication = 1, nextCity = 1;

    private JobsApiServer(String host, int port) throws IOException {
        this.host = host;
        seed();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/public/", this::handleApi);
        server.createContext("/uploads/", this::handleUpload);
        server.start();
    }

    public static JobsApiServer start(String host, int port) {
        try {
            return new JobsApiServer(host, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the jobs API stand-in on " + host + ":" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + host + ":" + port() + "/public/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        JobsApiServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- seed

    private void seed() throws IOException {
        InputStream in = JobsApiServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not on the class path");
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        JsonObject r = seed.getAsJsonObject("recruiter");
        User rec = newUser(r.get("email").getAsString(), r.get("password").getAsString(),
                r.get("fname").getAsString(), r.get("lname").getAsString(), RECRUITER);
        rec.alias = r.get("alias").getAsString();
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonObject o = e.getAsJsonObject();
            Job j = new Job();
            j.id = nextJob++;
            j.userID = rec.id;
            j.alias = rec.alias;
            j.title = o.get("title").getAsString();
            j.description = o.get("description").getAsString();
            j.skills = join(o.getAsJsonArray("skills"));
            j.loc = join(o.getAsJsonArray("loc"));
            j.expMin = o.get("expMin").getAsInt();
            j.expMax = o.get("expMax").getAsInt();
            j.salFrom = o.get("salFrom").getAsInt();
            j.salTo = o.get("salTo").getAsInt();
            j.created = now();
            jobs.put(j.id, j);
        }
        for (JsonElement e : seed.getAsJsonArray("states")) {
            JsonObject o = e.getAsJsonObject();
            int stateId = nextCity++;
            cities.add(city(stateId, o.get("name").getAsString(), 0));
            for (JsonElement c : o.getAsJsonArray("cities")) cities.add(city(nextCity++, c.getAsString(), stateId));
        }
        for (JsonElement e : seed.getAsJsonArray("tags")) tags.add(e.getAsString());
    }

    private static JsonObject city(int id, String name, int stateId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("stateId", stateId);
        return o;
    }

    private User newUser(String email, String password, String fname, String lname, int type) {
        User u = new User();
        u.id = nextUser++;
        u.email = email;
        u.password = password;
        u.fname = fname;
        u.lname = lname;
        u.userType = type;
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        String name, method, contentType;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        User user;
    }

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            Req q = new Req();
            q.name = ex.getRequestURI().getPath().substring("/public/".length());
            q.method = ex.getRequestMethod();
            q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            q.query = parseForm(ex.getRequestURI().getRawQuery());
            q.body = readAll(ex.getRequestBody());
            JsonObject out;
            synchronized (this) {
                out = dispatch(q, ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (out == null) {
                send(ex, 404, "text/plain", ("no such call: " + q.method + " " + q.name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json; charset=utf-8",
                    gson.toJson(fail("bad request: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleUpload(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/uploads/".length()).replaceAll("/+", "/");
        if (key.startsWith("/")) key = key.substring(1);
        Upload up;
        synchronized (this) {
            up = uploads.get(key);
        }
        if (up == null) send(ex, 404, "text/plain", ("no upload " + key).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, up.contentType, up.bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private JsonObject dispatch(Req q, String auth) {
        boolean get = "GET".equals(q.method), post = "POST".equals(q.method);
        if (post && q.name.equals("register")) return register(parseForm(text(q.body)));
        if (post && q.name.equals("login")) return login(parseForm(text(q.body)));
        String token = auth == null ? "" : auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Integer uid = tokens.get(token);
        q.user = uid == null ? null : users.get(uid);
        if (!get && !post) return null;
        switch (q.name) {
            case "myprofile": case "saveprofile": case "pimage": case "resume": case "getUserProfile":
            case "jobs": case "jobSearch": case "getJob": case "apply": case "jobA": case "jobR": case "refer":
            case "dashboard": case "getMyJobs": case "usersAppliedOn": case "shortlist": case "shortlist_msg":
            case "tags": case "cityList":
                break;
            default:
                return null;
        }
        if (q.user == null) return fail("unauthorized: missing or unknown token");
        switch (q.name) {
            case "myprofile": return get ? myProfile(q.user) : null;
            case "saveprofile": return post ? saveProfile(q.user, json(q.body)) : null;
            case "pimage": return post ? uploadImage(q.user, q) : null;
            case "resume": return get ? resume(q.user) : uploadResume(q.user, q);
            case "getUserProfile": return get ? userProfile(q.user, intArg(q.query, "userID")) : null;
            case "jobs": case "jobSearch": return post ? search(q.user, json(q.body)) : null;
            case "getJob": return get ? getJob(q.user, intArg(q.query, "jID")) : null;
            case "apply": return get ? apply(q.user, intArg(q.query, "jobID")) : null;
            case "jobA": return get ? appliedJobs(q.user) : null;
            case "jobR": return get ? revoke(q.user, intArg(q.query, "rID")) : null;
            case "refer": return post ? refer(q.user, parseForm(text(q.body))) : null;
            case "dashboard": return get ? dashboard(q.user) : null;
            case "getMyJobs": return get ? myJobs(q.user, intArg(q.query, "job_id")) : null;
            case "usersAppliedOn": return get ? usersAppliedOn(q.user, intArg(q.query, "jobID")) : null;
            case "shortlist": return post ? shortlist(q.user, json(q.body)) : null;
            case "shortlist_msg": return get ? shortlistMsg(q.user, intArg(q.query, "job_id")) : null;
            case "tags": return get ? tags() : null;
            default: return get ? cityList() : null;
        }
    }

    // ---------------------------------------------------------------- auth

    private JsonObject register(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim(), password = f.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) return fail("email and password are required");
        if (byEmail(email) != null) return fail("email already registered");
        User u = newUser(email, password, f.getOrDefault("fname", "").trim(), f.getOrDefault("lname", "").trim(), SEEKER);
        return loginAnswer(u, "registered");
    }

    private JsonObject login(Map<String, String> f) {
        User u = byEmail(f.getOrDefault("email", "").trim());
        if (u == null) return fail("no account with this email");
        if (!u.password.equals(f.getOrDefault("password", ""))) return fail("wrong password");
        return loginAnswer(u, "logged in");
    }

    private JsonObject loginAnswer(User u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JsonObject o = ok(msg);
        o.addProperty("token", token);
        o.addProperty("userType", u.userType);
        o.addProperty("name", (u.fname + " " + u.lname).trim());
        o.addProperty("email", u.email);
        o.addProperty("image", u.image);
        return o;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // ---------------------------------------------------------------- profile and files

    /** The keys both profile shapes share: Profile (payloadProfile) and PayloadItem (payload). */
    private static JsonObject commonProfile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("fname", u.fname);
        o.addProperty("lname", u.lname);
        o.addProperty("mobile", u.mobile);
        o.addProperty("bio", u.bio);
        o.addProperty("industry", u.industry);
        o.addProperty("skills", u.skills);
        o.addProperty("locs", u.locs);
        o.addProperty("image", u.image);
        return o;
    }

    /** Profile (ResponseSimple.payloadProfile): numbers as text, the role under roleT. */
    private static JsonObject profileJson(User u) {
        JsonObject o = commonProfile(u);
        o.addProperty("id", u.id);
        o.addProperty("userType", u.userType);
        o.addProperty("roleT", u.roleT);
        o.addProperty("expYear", String.valueOf(u.expYear));
        o.addProperty("expMonth", String.valueOf(u.expMonth));
        o.addProperty("salCurrent", String.valueOf(u.salCurrent));
        o.addProperty("salexpected", String.valueOf(u.salexpected));
        o.addProperty("resume", u.resume);
        return o;
    }

    /** ResponseNewProfile.payload (PayloadItem): numbers as numbers, the role under subindustry. */
    private static JsonObject myProfile(User u) {
        JsonObject p = commonProfile(u);
        p.addProperty("subindustry", u.roleT);
        p.addProperty("expYear", u.expYear);
        p.addProperty("expMonth", u.expMonth);
        p.addProperty("salCurrent", u.salCurrent);
        p.addProperty("salexpected", u.salexpected);
        JsonObject o = ok("profile");
        o.add("payload", p);
        return o;
    }

    private JsonObject saveProfile(User u, JsonObject b) {
        if (b.has("fname")) u.fname = str(b, "fname");
        if (b.has("lname")) u.lname = str(b, "lname");
        if (b.has("mobile")) u.mobile = str(b, "mobile");
        if (b.has("bio")) u.bio = str(b, "bio");
        if (b.has("industry")) u.industry = str(b, "industry");
        if (b.has("roleT")) u.roleT = str(b, "roleT");
        if (b.has("expYear")) u.expYear = num(b.get("expYear"));
        if (b.has("expMonth")) u.expMonth = num(b.get("expMonth"));
        if (b.has("salCurrent")) u.salCurrent = num(b.get("salCurrent"));
        if (b.has("salexpected")) u.salexpected = num(b.get("salexpected"));
        if (b.has("skills")) u.skills = list(b.get("skills"));
        else if (b.has("tags")) u.skills = list(b.get("tags"));
        if (b.has("locs")) u.locs = list(b.get("locs"));
        JsonObject o = ok("profile saved");
        o.add("payloadProfile", profileJson(u));
        return o;
    }

    private JsonObject uploadImage(User u, Req q) {
        String[] part = new String[2];
        byte[] bytes = multipartFile(q, part);
        if (bytes == null) return fail("no file in the request");
        u.image = u.id + "/" + part[0];
        uploads.put(u.image, new Upload(bytes, part[1]));
        // The applicant-details screen asks for it under the user id before the image name.
        uploads.put(u.id + "/" + u.image, uploads.get(u.image));
        JsonObject o = ok("image saved");
        o.addProperty("path", u.image);
        return o;
    }

    private JsonObject uploadResume(User u, Req q) {
        String[] part = new String[2];
        byte[] bytes = multipartFile(q, part);
        if (bytes == null) return fail("no file in the request");
        u.resume = u.id + "/resume/" + part[0];
        u.resumeDate = now();
        uploads.put(u.resume, new Upload(bytes, part[1]));
        return resumeAnswer(u, "resume uploaded");
    }

    private JsonObject resume(User u) {
        return u.resume.isEmpty() ? fail("no resume uploaded") : resumeAnswer(u, "resume found");
    }

    private JsonObject resumeAnswer(User u, String msg) {
        JsonObject o = ok(msg);
        o.addProperty("path", u.resume);
        o.addProperty("created_at", u.resumeDate);
        return o;
    }

    private JsonObject userProfile(User me, int userID) {
        if (me.userType != RECRUITER) return fail("only recruiters can view applicants");
        User u = users.get(userID);
        if (u == null) return fail("no such user");
        JsonObject o = ok("profile");
        o.add("payloadProfile", profileJson(u));
        return o;
    }

    // ---------------------------------------------------------------- jobs

    private int applyCount(int jobID) {
        int n = 0;
        for (Application a : applications.values()) if (a.jobID == jobID) n++;
        return n;
    }

    private Application applicationOf(int userID, int jobID) {
        for (Application a : applications.values()) if (a.userID == userID && a.jobID == jobID) return a;
        return null;
    }

    private static String expString(Job j) {
        return j.expMin + "-" + j.expMax + " years";
    }

    private JsonObject jobJson(Job j, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", j.id);
        o.addProperty("title", j.title);
        o.addProperty("description", j.description);
        o.addProperty("alias", j.alias);
        o.addProperty("skills", j.skills);
        o.addProperty("loc", j.loc);
        o.addProperty("salFrom", j.salFrom);
        o.addProperty("salTo", j.salTo);
        o.addProperty("exp_string", expString(j));
        o.addProperty("applied", applicationOf(me.id, j.id) != null ? 1 : 0);
        o.addProperty("apply_count", applyCount(j.id));
        o.addProperty("updated_at", j.created);
        return o;
    }

    /**
     * Newest first; a page holds the ten jobs with ids below prevID (prevID 0 = first page). An
     * empty page is a failure "no jobs found": the app shows that message and stops paging.
     */
    private JsonObject search(User me, JsonObject b) {
        List<String> skills = items(b.get("skills")), locs = items(b.get("loc"));
        int expMin = b.has("expMin") ? num(b.get("expMin")) : Integer.MAX_VALUE;
        int salFrom = b.has("salFrom") ? num(b.get("salFrom")) : 0;
        int prev = b.has("prevID") ? num(b.get("prevID")) : 0;
        NavigableMap<Integer, Job> view = prev > 0 ? jobs.headMap(prev, false) : jobs;
        JsonArray page = new JsonArray();
        for (Job j : view.descendingMap().values()) {
            if (page.size() == PAGE) break;
            if (!skills.isEmpty() && !overlaps(skills, j.skills)) continue;
            if (!locs.isEmpty() && !overlaps(locs, j.loc)) continue;
            if (j.expMin > expMin || j.salTo < salFrom) continue;
            page.add(jobJson(j, me));
        }
        if (page.size() == 0) return fail("no jobs found");
        JsonObject o = ok("jobs");
        o.add("payload", page);
        return o;
    }

    private JsonObject getJob(User me, int id) {
        Job j = jobs.get(id);
        if (j == null) return fail("no such job");
        JsonObject o = ok("job");
        o.add("job", jobJson(j, me));
        return o;
    }

    private JsonObject apply(User me, int jobID) {
        if (me.userType != SEEKER) return fail("only job seekers can apply");
        if (!jobs.containsKey(jobID)) return fail("no such job");
        if (applicationOf(me.id, jobID) != null) return fail("already applied to this job");
        Application a = new Application();
        a.id = nextApplication++;
        a.jobID = jobID;
        a.userID = me.id;
        a.created = now();
        applications.put(a.id, a);
        JsonObject apply = new JsonObject();
        apply.addProperty("id", a.id);
        apply.addProperty("jobID", jobID);
        JsonObject o = ok("applied");
        o.add("apply", apply);
        return o;
    }

    private JsonObject appliedJobs(User me) {
        JsonArray list = new JsonArray();
        for (Application a : applications.values()) {
            if (a.userID != me.id) continue;
            Job j = jobs.get(a.jobID);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("jobID", j.id);
            o.addProperty("title", j.title);
            o.addProperty("alias", j.alias);
            o.addProperty("updated_at", a.created);
            list.add(o);
        }
        JsonObject o = ok(list.size() == 0 ? "no applied jobs" : "applied jobs");
        o.add("appliedJob", list);
        o.addProperty("count", list.size());
        return o;
    }

    private JsonObject revoke(User me, int rID) {
        Application a = applications.get(rID);
        if (a == null || a.userID != me.id) return fail("no such application");
        applications.remove(rID);
        return ok("application revoked");
    }

    private JsonObject refer(User me, Map<String, String> f) {
        int jobID = intArg(f, "jobID");
        if (!jobs.containsKey(jobID)) return fail("no such job");
        String name = f.getOrDefault("name", "").trim(), phone = f.getOrDefault("phone", "").trim();
        if (name.isEmpty() || phone.isEmpty()) return fail("name and phone are required");
        JsonObject r = new JsonObject();
        r.addProperty("jobID", jobID);
        r.addProperty("userID", me.id);
        r.addProperty("name", name);
        r.addProperty("phone", phone);
        r.addProperty("relation", f.getOrDefault("relation", ""));
        r.addProperty("created_at", now());
        referrals.add(r);
        return ok("thanks, " + name + " was referred for " + jobs.get(jobID).title);
    }

    // ---------------------------------------------------------------- dashboard

    private JsonObject dashItem(int id, String name, String type, String value, String msg, int jobID) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("value", value);
        o.addProperty("msg", msg);
        o.addProperty("jobID", jobID);
        return o;
    }

    private JsonObject dashboard(User me) {
        JsonArray dash = new JsonArray();
        if (me.userType == RECRUITER) {
            int n = 0;
            for (Application a : applications.values()) if (jobs.get(a.jobID).userID == me.id) n++;
            if (n > 0) dash.add(dashItem(dash.size() + 1, "", "APPLIED", String.valueOf(n), n + " applications on your jobs", 0));
        } else {
            if (me.resume.isEmpty()) dash.add(dashItem(dash.size() + 1, "", "RESUME", "", "please upload your resume", 0));
            int n = 0;
            for (Application a : applications.values()) if (a.userID == me.id) n++;
            if (n > 0) dash.add(dashItem(dash.size() + 1, "", "APPLIED_ON", String.valueOf(n), "you have applied to " + n + " jobs", 0));
            for (Application a : applications.values()) {
                if (a.userID != me.id || !a.shortlisted) continue;
                Job j = jobs.get(a.jobID);
                dash.add(dashItem(dash.size() + 1, "", "SHORT_LIST", a.shortlistDate,
                        "you are shortlisted for " + j.title + ": " + a.shortlistMsg, j.id));
            }
        }
        JsonObject o = ok("dashboard");
        o.addProperty("resume_status", !me.resume.isEmpty());
        o.add("dash", dash);
        return o;
    }

    // ---------------------------------------------------------------- recruiter calls

    /** The recruiter's jobs, newest first, ten after job_id (0 = first page). */
    private JsonObject myJobs(User me, int after) {
        if (me.userType != RECRUITER) return fail("only recruiters have jobs");
        NavigableMap<Integer, Job> view = after > 0 ? jobs.headMap(after, false) : jobs;
        JsonArray page = new JsonArray();
        for (Job j : view.descendingMap().values()) {
            if (page.size() == PAGE) break;
            if (j.userID != me.id) continue;
            String last = "";
            for (Application a : applications.values()) if (a.jobID == j.id) last = a.created;
            JsonObject o = new JsonObject();
            o.addProperty("jobID", j.id);
            o.addProperty("userID", j.userID);
            o.addProperty("title", j.title);
            o.addProperty("description", j.description);
            o.addProperty("alias", j.alias);
            o.addProperty("skills", j.skills);
            o.addProperty("loc", j.loc);
            o.addProperty("expMin", String.valueOf(j.expMin));
            o.addProperty("expMax", String.valueOf(j.expMax));
            o.addProperty("exp_string", expString(j));
            o.addProperty("apply_count", applyCount(j.id));
            o.addProperty("last_applied_on", last);
            page.add(o);
        }
        JsonObject o = ok(page.size() == 0 ? "no jobs found" : "jobs");
        o.add("myjobs", page);
        return o;
    }

    private Job ownJob(User me, int jobID) {
        Job j = jobs.get(jobID);
        return j != null && j.userID == me.id ? j : null;
    }

    private JsonObject usersAppliedOn(User me, int jobID) {
        if (ownJob(me, jobID) == null) return fail("no such job among yours");
        JsonArray list = new JsonArray();
        for (Application a : applications.values()) {
            if (a.jobID != jobID) continue;
            User u = users.get(a.userID);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("userID", u.id);
            o.addProperty("user_id", u.id);
            o.addProperty("jobID", jobID);
            o.addProperty("fname", u.fname);
            o.addProperty("lname", u.lname);
            o.addProperty("image", u.image);
            o.addProperty("mobile", u.mobile);
            o.addProperty("bio", u.bio);
            o.addProperty("locs", u.locs);
            o.addProperty("skills", u.skills);
            if (u.industry.matches("\\d+")) o.addProperty("industry", Integer.parseInt(u.industry));
            if (u.roleT.matches("\\d+")) o.addProperty("roleT", Integer.parseInt(u.roleT));
            o.addProperty("expYear", u.expYear);
            o.addProperty("expMonth", u.expMonth);
            o.addProperty("exp_string", u.expYear + " years " + u.expMonth + " months");
            o.addProperty("salCurrent", u.salCurrent);
            o.addProperty("salexpected", u.salexpected);
            o.addProperty("applied_on", a.created);
            o.addProperty("created_at", a.created);
            o.addProperty("updated_at", a.shortlisted ? a.shortlistDate : a.created);
            o.addProperty("shortlisted", a.shortlisted ? 1 : 0);
            o.addProperty("deleted", 0);
            list.add(o);
        }
        JsonObject o = ok(list.size() == 0 ? "nobody applied yet" : "applicants");
        o.add("usersApplied", list);
        return o;
    }

    private JsonObject shortlist(User me, JsonObject b) {
        int jobID = num(b.get("job_id"));
        if (ownJob(me, jobID) == null) return fail("no such job among yours");
        String msg = str(b, "msg");
        int n = 0;
        for (String id : items(b.get("user_ids"))) {
            Application a = applicationOf((int) Double.parseDouble(id), jobID);
            if (a == null) continue;
            a.shortlisted = true;
            a.shortlistMsg = msg;
            a.shortlistDate = now();
            n++;
        }
        return n == 0 ? fail("none of these users applied to this job") : ok(n + " user(s) shortlisted");
    }

    private JsonObject shortlistMsg(User me, int jobID) {
        Application a = applicationOf(me.id, jobID);
        if (a == null || !a.shortlisted) return fail("not shortlisted for this job");
        JsonObject o = ok(a.shortlistMsg);
        o.addProperty("created", a.shortlistDate);
        return o;
    }

    private JsonObject tags() {
        JsonObject o = ok("tags");
        o.addProperty("tags", String.join(",", tags));
        return o;
    }

    private JsonObject cityList() {
        JsonObject o = ok("cities");
        o.add("city", cities);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    private static JsonObject json(byte[] body) {
        String t = text(body).trim();
        return t.isEmpty() ? new JsonObject() : new JsonParser().parse(t).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A number given as a JSON number or numeric text; anything else counts as 0. */
    private static int num(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** Non-empty trimmed items of a JSON array or of comma-separated text. */
    private static List<String> items(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.addAll(items(x));
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static String list(JsonElement e) {
        return String.join(",", items(e));
    }

    private static String join(JsonArray a) {
        return list(a);
    }

    private static boolean overlaps(List<String> wanted, String csv) {
        for (String have : csv.split(","))
            for (String w : wanted) if (w.equalsIgnoreCase(have.trim())) return true;
        return false;
    }

    private static int intArg(Map<String, String> m, String key) {
        try {
            return Integer.parseInt(m.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * The first part of a multipart/form-data body that carries a filename (the app names the
     * field "upload"). Returns its bytes and puts its file name and content type into meta.
     */
    private static byte[] multipartFile(Req q, String[] meta) {
        String ct = q.contentType == null ? "" : q.contentType;
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || bi < 0) return null;
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return null;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) return null;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ENGLISH);
                int fi = lower.indexOf("filename=\"");
                if (lower.startsWith("content-disposition") && fi >= 0)
                    name = line.substring(fi + 10, line.indexOf('"', fi + 10));
                if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) {
                name = name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                meta[0] = name.isEmpty() ? "file" : name;
                meta[1] = type;
                byte[] out = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, out, 0, out.length);
                return out;
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }
}
