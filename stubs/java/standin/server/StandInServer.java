/*
 * Stand-in for the app's server (ApiManager.BASE_URL), which can't be had here: a small working server on
 * the JDK's com.sun.net.httpserver and Gson answering the six endpoints the app calls, each answer computed
 * from the request, in the {code, msg, data} envelope the app reads (codes as in BaseEnum, 0 = success).
 *   GET  /api/v1/login/send/smsCode?phoneNumber=  "sends" a code (the last four digits of the number);
 *   POST /api/v1/login/phone {phoneNumber, smsCode}  checks it, answers the user of that number (all fields);
 *   GET  /api/v1/coze/getChatStyle | getIntimacy | getPrologue  the scenes, levels and prologues below;
 *   POST /api/v1/coze/chat  an answer made from the question, the style and the speech type.
 * Every call must carry the app's headers version, appName and platform.
 * Start by hand: java -cp target/classes:<gson jar> standin.server.StandInServer [port] (loopback, 8080).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
  private static final String[] SCENES = {"通用场景", "恋爱场景", "职场场景"};
  /** per scene: "name emoji sex" (sex 0 any, 1 male, 2 female); ids are sceneType * 100 + position. */
  private static final String[][] STYLES = {
      {"幽默 😄 0", "高情商 🧠 0", "温柔 🥰 0", "简洁 ✂️ 0", "真诚 🤝 0", "礼貌 🙏 0", "夸夸 👍 0", "安慰 🤗 0", "活泼 🎉 0", "理性 📐 0"},
      {"撩人 😘 0", "甜蜜 🍬 0", "幽默 😄 0", "暖男 ☀️ 1", "霸总 😎 1", "软萌 🐰 2", "御姐 💃 2", "关心 💗 0", "文艺 🌙 0", "道歉 🥺 0"},
      {"专业 💼 0", "高情商 🧠 0", "礼貌 🙏 0", "委婉拒绝 🙅 0", "汇报 📊 0", "感谢 🙌 0", "催进度 ⏰ 0", "简洁 ✂️ 0", "鼓励 💪 0", "协调 🔗 0"}};
  private static final String[][] INTIMACY = {
      {}, {"一般好友", "初步好感", "模糊暧昧", "热恋中"}, {"对外洽谈", "跨部门交流", "一般同事", "一般好友"}};
  /** prologue groups: the group's name, then its items; item ids are 1000 + group * 10 + position. */
  private static final String[][] PROLOGUES = {
      {"打招呼", "自然问候", "节日问候", "久别重逢"}, {"找话题", "兴趣爱好", "近期见闻", "美食推荐"},
      {"破冰", "幽默自嘲", "真诚夸赞", "好奇提问"}};
  private static final String[] SPEECH = {"", "回复", "润色", "开场白", "改写", "节日祝福"};

  private final Gson gson = new Gson();
  private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
  private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
  private final AtomicInteger chatIds = new AtomicInteger();

  /** Starts a server on the address (port 0: a free one); its port is server.getAddress().getPort(). */
  public static HttpServer start(InetSocketAddress address) throws IOException {
    StandInServer standIn = new StandInServer();
    HttpServer server = HttpServer.create(address, 0);
    server.createContext("/api/v1/", standIn::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    System.out.println("stand-in server on http://localhost:" + server.getAddress().getPort() + "/");
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    boolean post = "POST".equals(ex.getRequestMethod());
    Object[] reply;
    if (ex.getRequestHeaders().getFirst("version") == null || isEmpty(ex.getRequestHeaders().getFirst("appName"))
        || isEmpty(ex.getRequestHeaders().getFirst("platform"))) {
      reply = fail(401004, "请求参数缺失");
    } else if (!post && path.equals("/api/v1/login/send/smsCode")) {
      reply = sendSmsCode(query(ex, "phoneNumber"));
    } else if (post && path.equals("/api/v1/login/phone")) {
      reply = login(body(ex), ex);
    } else if (!post && path.equals("/api/v1/coze/getChatStyle")) {
      reply = ok(chatStyles());
    } else if (!post && path.equals("/api/v1/coze/getIntimacy")) {
      reply = ok(intimacy());
    } else if (!post && path.equals("/api/v1/coze/getPrologue")) {
      reply = ok(prologues());
    } else if (post && path.equals("/api/v1/coze/chat")) {
      reply = chat(body(ex));
    } else {
      ex.sendResponseHeaders(404, -1);
      ex.close();
      return;
    }
    Map<String, Object> envelope = new LinkedHashMap<>();
    envelope.put("code", reply[0]);
    envelope.put("msg", reply[1]);
    envelope.put("data", reply[2]);
    byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Object[] sendSmsCode(String phone) {
    if (phone == null || !phone.matches("1\\d{10}")) return new Object[] {401005, "请求参数校验失败", false};
    sentCodes.put(phone, phone.substring(7));
    return ok(true);
  }

  private Object[] login(JsonObject req, HttpExchange ex) {
    String phone = string(req, "phoneNumber");
    String code = string(req, "smsCode");
    if (isEmpty(phone) || isEmpty(code)) return fail(401004, "请求参数缺失");
    if (!code.equals(sentCodes.get(phone))) return fail(401003, "登录校验失败");
    String deviceId = ex.getRequestHeaders().getFirst("deviceId");
    Map<String, Object> user = users.computeIfAbsent(phone, p -> {
      Map<String, Object> u = new LinkedHashMap<>();
      u.put("id", users.size() + 1);
      u.put("createTime", System.currentTimeMillis());
      u.put("phoneNumber", p);
      u.put("userId", UUID.nameUUIDFromBytes(p.getBytes(StandardCharsets.UTF_8)).toString());
      u.put("nickname", "用户" + p.substring(7));
      u.put("invitationCode", Integer.toString(46656 + users.size() * 7919, 36).toUpperCase());
      for (String empty : new String[] {"avatar", "email", "openId"}) u.put(empty, "");
      u.put("trailPoints", 0);
      u.put("vipType", 0);
      return u;
    });
    user.put("deviceId", isEmpty(deviceId) ? "device-" + user.get("userId") : deviceId);
    user.put("appName", ex.getRequestHeaders().getFirst("appName"));
    user.put("platform", "android".equals(ex.getRequestHeaders().getFirst("platform")) ? 1 : 2);
    user.put("loginStatus", 1);
    return ok(user);
  }

  private List<Object> chatStyles() {
    List<Object> scenes = new ArrayList<>();
    for (int s = 0; s < SCENES.length; s++) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < STYLES[s].length; i++) {
        String[] f = STYLES[s][i].split(" ");
        list.add(map("id", (s + 1) * 100 + i + 1, "name", f[0], "emoji", f[1], "sex", Integer.parseInt(f[2]),
            "hot", i < 2 ? 1 : 0));
      }
      scenes.add(map("sceneType", s + 1, "sceneName", SCENES[s], "chatStyleList", list));
    }
    return scenes;
  }

  private List<Object> intimacy() {
    List<Object> scenes = new ArrayList<>();
    for (int s = 0; s < SCENES.length; s++) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < INTIMACY[s].length; i++) list.add(map("id", i + 1, "name", INTIMACY[s][i]));
      scenes.add(map("sceneType", s + 1, "sceneName", SCENES[s], "intimacyList", list));
    }
    return scenes;
  }

  private List<Object> prologues() {
    List<Object> groups = new ArrayList<>();
    for (int g = 0; g < PROLOGUES.length; g++) {
      List<Object> items = new ArrayList<>();
      for (int i = 1; i < PROLOGUES[g].length; i++) items.add(map("id", 1000 + g * 10 + i, "name", PROLOGUES[g][i]));
      groups.add(map("name", PROLOGUES[g][0], "prologueList", items));
    }
    return groups;
  }

  private Object[] chat(JsonObject req) {
    int scene = integer(req, "sceneType");
    int speech = integer(req, "speechType");
    int styleId = integer(req, "styleId");
    String question = string(req, "question");
    if (scene < 1 || scene > 3 || speech < 1 || speech >= SPEECH.length || question == null
        || !req.has("timestamp")) {
      return fail(401004, "请求参数缺失");
    }
    if (speech != 3 && question.trim().isEmpty()) return fail(401004, "请求参数缺失");
    String style = speech == 3 ? prologueName(styleId) : styleName(styleId);
    if (style == null) return fail(401005, "请求参数校验失败");
    int level = integer(req, "intimacyLevel");
    String tone = level >= 1 && level <= INTIMACY[scene - 1].length ? "，以「" + INTIMACY[scene - 1][level - 1] + "」的关系" : "";
    String who = integer(req, "sex") == 2 ? "她" : integer(req, "sex") == 1 ? "他" : "对方";
    String msg;
    if (speech == 3) {
      msg = "【" + style + "】" + SCENES[scene - 1] + tone + "对" + who + "说：嗨，想和你聊聊" + style + "～";
    } else if (speech == 2) {
      msg = question.trim().replaceAll("\\s+", " ").replaceAll("([!?。！？,，])\\1+", "$1") + "（" + style + "）";
    } else {
      msg = style + tone + SPEECH[speech] + who + "的「" + question.trim() + "」：收到，我明白你的意思啦！";
    }
    return ok(map("chatId", chatIds.incrementAndGet(), "chatMsg", msg, "genType", speech));
  }

  /** "emoji name" of a chat style by id, null when no scene has it. */
  private static String styleName(int id) {
    int s = id / 100 - 1;
    int i = id % 100 - 1;
    if (s < 0 || s >= STYLES.length || i < 0 || i >= STYLES[s].length) return null;
    String[] f = STYLES[s][i].split(" ");
    return f[1] + f[0];
  }

  private static String prologueName(int id) {
    int g = (id - 1000) / 10;
    int i = (id - 1000) % 10;
    return id < 1000 || g >= PROLOGUES.length || i < 1 || i >= PROLOGUES[g].length ? null : PROLOGUES[g][i];
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  private static Object[] ok(Object data) {
    return new Object[] {0, "响应成功", data};
  }

  private static Object[] fail(int code, String msg) {
    return new Object[] {code, msg, null};
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  private static String query(HttpExchange ex, String name) {
    String q = ex.getRequestURI().getRawQuery();
    if (q == null) return null;
    for (String pair : q.split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv[0].equals(name)) return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
    }
    return null;
  }

  private static JsonObject body(HttpExchange ex) {
    try {
      JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
      return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    } catch (RuntimeException e) {
      return new JsonObject();
    }
  }

  private static String string(JsonObject o, String name) {
    return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : null;
  }

  private static int integer(JsonObject o, String name) {
    try {
      return o.has(name) ? o.get(name).getAsInt() : -1;
    } catch (RuntimeException e) {
      return -1;
    }
  }
}
