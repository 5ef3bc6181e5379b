/*
 * Stand-in for the remote servers napi.school51.com, f.apiplus.net and app.jobs.example, answering from the records below.
 * Start: java stubs/server/StandInServer.java [port]   (port 8099 by default)
 * Point the app at it as its HTTP proxy: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8099 (mvn passes them to the tests).
 * Unknown id/type/code: the app's "no data" answer; unknown host/path: 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final String NAPI = "napi.school51.com", JOBS = "app.jobs.example", NONE = "{\"data\":null}";
    static final Map<String, String[]> ROUTES = Map.of(
            NAPI + "/activity/detail", new String[]{"activity_id", NONE},
            NAPI + "/parttime/detail", new String[]{"parttime_id", NONE},
            NAPI + "/activity/feature_detail", new String[]{"id", "{\"data\":{\"imgs_data\":[]}}"},
            NAPI + "/train/detail", new String[]{"train_id", NONE},
            JOBS + "/jianzhi/list", new String[]{"type", "{\"data\":{\"list\":[]}}"},
            JOBS + "/jianzhi/detail", new String[]{"id", NONE});
    static final Map<String, String> RECORDS = new HashMap<>();

    static {
        RECORDS.put(NAPI + "/activity/detail?5", """
                {"data":{"activity_title":"周末城市定向越野","activity_date":"2024-06-15 ","start_time":"09:00","end_time":"16:00","num":"30","muster_date":"2024-06-15 08:30","muster_address":"海淀区中关村地铁站A口","bus_route":"地铁4号线中关村站","server_name":"王老师 13800138000","activity_content":"<p>分组完成胡同打卡任务。</p><img src=\\"http://napi.school51.com/uploads/a5.png\\"/>"}}""");
        RECORDS.put(NAPI + "/activity/detail?6", """
                {"data":{"activity_title":"敬老院志愿服务","activity_date":"2024-06-22 ","start_time":"13:30","end_time":"17:00","num":"15","muster_date":"2024-06-22 13:00","muster_address":"朝阳区团结湖公园北门","bus_route":"公交43路团结湖站","server_name":"李同学 13900139000","activity_content":"<p>陪老人聊天、表演节目。</p>"}}""");
        RECORDS.put(NAPI + "/parttime/detail?10101", """
                {"data":{"id":"10101","post_name":"超市促销员","city_name":"北京","area_name":"朝阳区","signup_end_time":"2024-06-30","wages":"150元/天","muster_date":"每天8:30","work_date":"<font color=\\"#ff6600\\">6月1日-6月30日</font>","work_time":"09:00-18:00","job_address":"朝阳区大悦城一层","job_content":"<p>饮品试饮推广。</p><p>要求：善于沟通。</p>"}}""");
        RECORDS.put(NAPI + "/parttime/detail?10102", """
                {"data":{"id":"10102","post_name":"展会礼仪","city_name":"上海","area_name":"浦东新区","signup_end_time":"2024-07-05","wages":"300元/天","muster_date":"7月8日 8:00","work_date":"7月8日-7月10日","work_time":"08:30-17:30","job_address":"新国际博览中心","job_content":"<p>展台接待、引导观众。</p>"}}""");
        RECORDS.put(NAPI + "/activity/feature_detail?3", """
                {"data":{"imgs_data":[{"img_url":"http://napi.school51.com/uploads/f3_1.png"},{"img_url":"http://napi.school51.com/uploads/f3_2.png"},{"img_url":"http://napi.school51.com/uploads/f3_3.png"}]}}""");
        RECORDS.put(NAPI + "/activity/feature_detail?4", """
                {"data":{"imgs_data":[{"img_url":"http://napi.school51.com/uploads/f4_1.png"},{"img_url":"http://napi.school51.com/uploads/f4_2.png"}]}}""");
        RECORDS.put(NAPI + "/train/detail?7", """
                {"data":{"train_content":"<p>Excel办公技能培训，共4课时。</p><img src=\\"http://napi.school51.com/uploads/t7.png\\"/><p>结业发证书。</p>"}}""");
        RECORDS.put(NAPI + "/train/detail?8", """
                {"data":{"train_content":"<p>普通话测试辅导，每周六上午。</p>"}}""");
        RECORDS.put("f.apiplus.net/bj11x5-20.json", """
                {"data":[{"expect":"2024062035","opencode":"03,07,01,09,11","opentime":"2024-06-20 15:50:00"},{"expect":"2024062034","opencode":"05,02,10,08,04","opentime":"2024-06-20 15:40:00"},{"expect":"2024062033","opencode":"11,06,03,01,07","opentime":"2024-06-20 15:30:00"}]}""");
        RECORDS.put("f.apiplus.net/gd11x5-20.json", """
                {"data":[{"expect":"2024062041","opencode":"02,09,04,11,06","opentime":"2024-06-20 16:10:00"},{"expect":"2024062040","opencode":"08,01,05,03,10","opentime":"2024-06-20 15:50:00"}]}""");
        RECORDS.put(JOBS + "/jianzhi/list?1", """
                {"data":{"list":[{"id":"11","title":"初中数学家教","salary":"80元/时","city":"上海","date":"06-10"},{"id":"12","title":"英语陪读","salary":"60元/时","city":"上海","date":"06-12"}]}}""");
        RECORDS.put(JOBS + "/jianzhi/list?2", """
                {"data":{"list":[{"id":"21","title":"奶茶店店员","salary":"20元/时","city":"杭州","date":"06-15"}]}}""");
        job("11", "初中数学家教", "80元/时", "上海", "06-10", "家教", "2人", "不限", "启明教育", "周末14:00-16:00", "辅导初二数学。", "徐汇区漕溪北路88号", "徐汇区");
        job("12", "英语陪读", "60元/时", "上海", "06-12", "家教", "1人", "女", "张女士", "工作日19:00-21:00", "陪小学生读英语。", "长宁区天山路300号", "长宁区");
        job("21", "奶茶店店员", "20元/时", "杭州", "06-15", "餐饮", "3人", "不限", "一点甜", "每天4小时", "点单、制作饮品。", "西湖区文三路50号", "西湖区");
    }

    static void job(String id, String... v) {
        String[] k = {"title", "salary", "city", "date", "type", "count", "sex", "publisher", "time", "detail", "addr", "area"};
        StringBuilder s = new StringBuilder("{\"data\":{\"detail\":{\"contact\":\"王经理\"");
        for (int i = 0; i < k.length; i++) s.append(",\"").append(k[i]).append("\":\"").append(v[i]).append('"');
        RECORDS.put(JOBS + "/jianzhi/detail?" + id, s + "}}}");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("StandInServer on port " + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String key = host + ex.getRequestURI().getPath(), query = "&" + ex.getRequestURI().getQuery();
        String[] route = ROUTES.get(key);
        String type = "application/json; charset=utf-8", json = null;
        byte[] body = null;
        if (key.matches("f\\.apiplus\\.net/\\w+-20\\.json")) {
            json = RECORDS.getOrDefault(key, "{\"data\":[]}");
        } else if (route != null) {
            Matcher m = Pattern.compile("&" + route[0] + "=([^&]*)").matcher(query);
            json = RECORDS.getOrDefault(key + "?" + (m.find() ? m.group(1) : ""), route[1]);
        } else if (key.equals(JOBS + "/app/demo.apk")) {
            type = "application/vnd.android.package-archive";
            body = new byte[100000];
            for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        } else if (key.startsWith(NAPI + "/uploads/")) {
            type = "image/png";
            body = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPwWR8AAAKWAUz5yDqGAAAAAElFTkSuQmCC");
        }
        if (json != null) body = json.getBytes(StandardCharsets.UTF_8);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
