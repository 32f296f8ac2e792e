/*
 * Stand-in for the app's back end: a small HTTP server on a free loopback port that answers the
 * app's calls (form fields in, JSON out) from data held in memory, loaded from a JSON file
 * (stubs/server/data.json). Every answer is worked out from that data and the request. An OTP is
 * "sent" by printing it; tests read it with otp(mobile).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Each request's form body is decoded and routed by its path, without the leading slash, to
 * answer() while holding the instance lock, which data() and otp(mobile) also take, so tests read
 * consistent state between calls. A path with no case gets 404 and "{}". The profile, payment,
 * fund-request and transaction calls need a token issued by signIn, which runs after a verified
 * login or a correct OTP; without one they answer ERROR "9". Registrations, verifications, name
 * changes and payment requests change only the in-memory data, never the file.
 */
public class BackEnd {
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();

    public BackEnd(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The data the server holds, live. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The last OTP "sent" to a mobile. */
    public synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        }
        byte[] bytes = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String call, Map<String, String> form) {
        String mobile = form.get("mobile");
        JsonObject user = user(tokens.get(form.get("token")));
        switch (call) {
            case "loginrequest":
                return login(user(mobile), form.get("password"));
            case "otpverify":
                return otpverify(user(mobile), form.get("otp"));
            case "pinchek": {
                JsonObject answer = data.getAsJsonObject("pincheck").deepCopy();
                answer.addProperty("ErrorCode", "0");
                return answer;
            }
            case "register":
                return register(form);
            case "forgotpassword":
                return user(mobile) == null ? status("1", "Mobile number not registered")
                        : status("0", "Your password has been sent to " + mobile);
            case "slider": {
                JsonElement slides = data.getAsJsonObject("slides").get(form.get("id"));
                JsonObject answer = status(slides == null ? "1" : "0", slides == null ? "No slides" : "SUCCESS");
                answer.add("CircleList", slides);
                return answer;
            }
            case "contactdetail": {
                JsonObject answer = status("0", "Success");
                answer.add("Details", data.get("support"));
                return answer;
            }
            case "browserplan": {
                JsonElement plans = data.getAsJsonObject("plans").get(form.get("operator"));
                JsonObject answer = plans == null ? status("1", "No plans found for operator " + form.get("operator"))
                        : status("0", "Success");
                answer.add("RDATA", plans);
                return answer;
            }
            default:
                return call.matches("userprofiledata|updateuserprofile|paymentrequest|fundrequests|transections")
                        ? (user == null ? status("9", "Session expired, please login again") : member(call, user, form))
                        : null;
        }
    }

    private JsonObject login(JsonObject user, String password) {
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return status("1", "Invalid mobile number or password");
        }
        String mobile = user.get("mobile").getAsString();
        if (!user.get("verified").getAsBoolean()) {
            String otp = String.format("%06d", random.nextInt(1000000));
            otps.put(mobile, otp);
            System.out.println("OTP for " + mobile + ": " + otp);
            JsonObject answer = status("0", "OTP sent to " + mobile);
            answer.addProperty("OTPCheck", "false");
            return answer;
        }
        JsonObject answer = signIn(user, "Login successful");
        answer.addProperty("OTPCheck", "true");
        answer.addProperty("USERNAME", user.get("name").getAsString());
        answer.addProperty("MOBILENUMBER", mobile);
        answer.addProperty("EMAIL", user.get("email").getAsString());
        return answer;
    }

    private JsonObject otpverify(JsonObject user, String otp) {
        if (user == null || otp == null || !otp.equals(otps.get(user.get("mobile").getAsString()))) {
            return status("1", "Invalid OTP");
        }
        otps.remove(user.get("mobile").getAsString());
        user.addProperty("verified", true);
        return signIn(user, "OTP verified");
    }

    private JsonObject signIn(JsonObject user, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("mobile").getAsString());
        JsonObject answer = status("0", message);
        answer.addProperty("TOKENID", token);
        answer.addProperty("USERTYPE", user.get("type").getAsString());
        return answer;
    }

    private JsonObject register(Map<String, String> form) {
        if (user(form.get("mobile")) != null) {
            return status("1", "Mobile number already registered");
        }
        JsonObject user = new JsonObject();
        for (String field : new String[]{"name", "mobile", "email", "password"}) {
            user.addProperty(field, form.get(field));
        }
        user.addProperty("type", "Retailer");
        user.addProperty("verified", false);
        data.getAsJsonArray("users").add(user);
        return status("0", "Registration successful");
    }

    /** The calls of a signed-in user. */
    private JsonObject member(String call, JsonObject user, Map<String, String> form) {
        String mobile = user.get("mobile").getAsString();
        JsonObject answer = status("0", "Success");
        switch (call) {
            case "userprofiledata":
                answer.addProperty("MOBILENUMBER", mobile);
                answer.addProperty("EMAIL", user.get("email").getAsString());
                answer.addProperty("USERNAME", user.get("name").getAsString());
                return answer;
            case "updateuserprofile":
                user.addProperty("name", form.get("username"));
                answer.addProperty("MESSAGE", "Profile updated");
                answer.addProperty("USERNAME", form.get("username"));
                return answer;
            case "paymentrequest": {
                JsonObject request = new JsonObject();
                request.addProperty("mobile", mobile);
                request.addProperty("status", "Pending");
                for (String field : new String[]{"amount", "mode", "bank", "reference"}) {
                    request.addProperty(field, form.get(field));
                }
                request.addProperty("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                request.addProperty("requestid", "FR" + (data.getAsJsonArray("fundrequests").size() + 1));
                data.getAsJsonArray("fundrequests").add(request);
                answer.addProperty("MESSAGE", "Payment request sent");
                return answer;
            }
            case "fundrequests":
                return fundRequests(answer, mobile, "PAYMENT STATUS".equals(form.get("title")));
            default:
                JsonArray rows = new JsonArray();
                for (JsonElement row : data.getAsJsonArray("transactions")) {
                    if (row.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                        rows.add(row);
                    }
                }
                answer.add("Transection", rows);
                return answer;
        }
    }

    /** The user's own approved and cancelled requests, or those of the members under the user. */
    private JsonObject fundRequests(JsonObject answer, String mobile, boolean own) {
        answer.add("Approved", new JsonArray());
        answer.add("Cancelled", new JsonArray());
        for (JsonElement element : data.getAsJsonArray("fundrequests")) {
            JsonObject request = element.getAsJsonObject();
            JsonObject by = user(request.get("mobile").getAsString());
            boolean mine = by.get("mobile").getAsString().equals(mobile);
            boolean member = by.has("parent") && by.get("parent").getAsString().equals(mobile);
            JsonArray list = answer.getAsJsonArray(request.get("status").getAsString());
            if ((own ? mine : member) && list != null) {
                JsonObject row = new JsonObject();
                row.addProperty("paymode", request.get("mode").getAsString());
                row.addProperty("refrencenumbe", request.get("reference").getAsString());
                row.addProperty("ammount", request.get("amount").getAsString());
                row.addProperty("date", request.get("date").getAsString());
                row.addProperty("bank", request.get("bank").getAsString());
                row.addProperty("requestid", request.get("requestid").getAsString());
                row.addProperty("membertype", by.get("type").getAsString());
                row.addProperty("agentid", by.get("mobile").getAsString());
                row.addProperty("by", by.get("name").getAsString());
                list.add(row);
            }
        }
        return answer;
    }

    private JsonObject user(String mobile) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(String error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ERROR", error);
        answer.addProperty("MESSAGE", message);
        return answer;
    }
}
