/*
 * Stands in for the app's backend API server, the endpoint RestServices calls. It serves the calls
 * of fluo.android.rest.ApiClientService over HTTP on 127.0.0.1 under the path /app, keeps its data
 * in memory and records every POST it receives. Point the app at it with the system property
 * fluo.api.endpoint set to getEndpoint().
 */
package fluo.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer implements HttpHandler {

    /** One POST the server received: its path below /app, e.g. "/stats/connect", and its JSON body. */
    public static class Call {
        public final String path;
        public final JsonNode body;

        Call(String path, JsonNode body) {
            this.path = path;
            this.body = body;
        }
    }

    private static final String PREFIX = "/app";
    private static final Pattern CARDS = Pattern.compile("/users/([^/]+)/cards/list");
    private static final Pattern LOG = Pattern.compile("/stats/connect|/stats/event|/users/[^/]+/log/diagnosis");

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, String> personIdsByDevice = new HashMap<String, String>();
    private final Map<String, JsonNode> cardsByPerson = new HashMap<String, JsonNode>();
    private final List<Call> calls = new ArrayList<Call>();
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX + "/", this);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** The value for the fluo.api.endpoint setting. */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** The POSTs received so far, oldest first. */
    public synchronized List<Call> getCalls() {
        return new ArrayList<Call>(calls);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonNode body = post ? mapper.readTree(exchange.getRequestBody()) : null;
        if (post) {
            calls.add(new Call(path, body.deepCopy()));
            System.out.println("POST " + path + " " + body);
        }
        Matcher cards = CARDS.matcher(path);
        JsonNode answer;
        if (post && path.equals("/users/account")) {
            String deviceId = body.path("deviceId").asText();
            String personId = personIdsByDevice.get(deviceId);
            if (personId == null) {
                personId = UUID.randomUUID().toString();
                personIdsByDevice.put(deviceId, personId);
            }
            answer = ((ObjectNode) body).put("personId", personId);
        } else if (cards.matches()) {
            if (post) {
                for (JsonNode card : body) {
                    if (!card.hasNonNull("id")) {
                        ((ObjectNode) card).put("id", UUID.randomUUID().toString());
                    }
                }
                cardsByPerson.put(cards.group(1), body);
            }
            answer = cardsByPerson.containsKey(cards.group(1)) ? cardsByPerson.get(cards.group(1)) : mapper.createArrayNode();
        } else if (post && LOG.matcher(path).matches()) {
            answer = mapper.createObjectNode();
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Starts the server on the port given as argument (default 8089) and prints the endpoint setting. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in started: -Dfluo.api.endpoint=" + server.getEndpoint());
    }
}
