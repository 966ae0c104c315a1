/*
 * Stand-in for the online garbage-classification service: GET /?word=W answers code 200 with each item
 * of its own table whose name holds W, else code 250 with a message.
 * Start: java stubs/service/ClassifyServer.java [port]   (default 8765, the app's default address)
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class ClassifyServer {
    /** Name and type: 0 recyclable, 1 hazardous, 2 household food waste, 3 residual. */
    private static final String[][] ITEMS = {
            {"废纸", "0"}, {"塑料瓶", "0"}, {"易拉罐", "0"}, {"废电池", "1"}, {"纽扣电池", "1"}, {"过期药品", "1"},
            {"剩饭", "2"}, {"果皮", "2"}, {"鱼骨", "2"}, {"纸巾", "3"}, {"烟头", "3"}, {"陶瓷碗", "3"},
    };

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                args.length > 0 ? Integer.parseInt(args[0]) : 8765), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String word = URLDecoder.decode(query == null ? "" : query.replaceAll(".*word=([^&]*).*", "$1"), "UTF-8");
            StringBuilder list = new StringBuilder();
            for (String[] item : ITEMS) {
                if (item[0].contains(word)) {
                    list.append(list.length() == 0 ? "" : ",")
                            .append("{\"name\":\"").append(item[0]).append("\",\"type\":").append(item[1]).append('}');
                }
            }
            byte[] json = (list.length() == 0 ? "{\"code\":250,\"msg\":\"没有找到该物品的分类\"}"
                    : "{\"code\":200,\"msg\":\"success\",\"newslist\":[" + list + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        System.out.println("Classification service stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
