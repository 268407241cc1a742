// Stand-in of the account server that NetworkUtil.createRandomAccount asks: an HTTP server on
// loopback that makes up, for each request, an account it never gave before and a password, and
// answers {"account": ..., "password": ...}.
package com.valtavo.accountserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class AccountServer {
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyz23456789";

    /**
     * Starts serving at the port and path of url, on loopback. Stop it with stop(0).
     */
    public static HttpServer start(String url) throws Exception {
        URL address = new URL(url);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), address.getPort()), 0);
        SecureRandom random = new SecureRandom();
        Set<String> given = new HashSet<>();
        server.createContext(address.getPath(), exchange -> {
            String account;
            synchronized (given) {
                do {
                    account = "xp" + (10000000 + random.nextInt(90000000));
                } while (!given.add(account));
            }
            StringBuilder password = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                password.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
            }
            byte[] body = ("{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
