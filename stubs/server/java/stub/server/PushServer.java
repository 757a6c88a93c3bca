// Stand-in backend (stubs/server): the IM push port. Clients (the CIM stand-in in stubs/java) send one JSON
// object a line: {"key":"client_bind","account":"<user id>"}; the answer is a reply carrying the new session id,
// and each message sent to that user is written to all of the user's connections.
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PushServer {

    private final ServerSocket serverSocket;
    private final Map<String, List<Socket>> bound = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    PushServer(InetAddress address, int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, address);
        daemon(this::accept);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Pushes a message (action, sender, content, extra) to every connection bound to the receiver; how many. */
    public int send(String receiver, JsonObject message) {
        JsonObject out = message.deepCopy();
        out.addProperty("type", "message");
        out.addProperty("id", ids.incrementAndGet());
        out.addProperty("receiver", receiver);
        out.addProperty("timestamp", System.currentTimeMillis());
        int sent = 0;
        for (Socket s : bound.getOrDefault(receiver, List.of())) {
            sent += write(s, out) ? 1 : 0;
        }
        return sent;
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        bound.values().forEach(list -> list.forEach(PushServer::close));
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                daemon(() -> serve(s));
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        String account = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject request = JsonParser.parseString(line).getAsJsonObject();
                if ("client_bind".equals(Store.text(request, "key"))) {
                    if (account != null) {
                        bound.get(account).remove(s);
                    }
                    account = Store.text(request, "account");
                    bound.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>()).add(s);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("type", "reply");
                    reply.addProperty("key", "client_bind");
                    reply.addProperty("code", "200");
                    reply.addProperty("message", Store.newId());
                    write(s, reply);
                    System.out.println("[push] bound " + account);
                }
            }
        } catch (Exception ignored) {
        }
        if (account != null) {
            bound.get(account).remove(s);
        }
        close(s);
    }

    private static boolean write(Socket s, JsonObject json) {
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-push");
        t.setDaemon(true);
        t.start();
    }
}
