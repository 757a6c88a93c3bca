// Stand-in backend (stubs/server): the route table. Each area's class adds its routes in add(Routes);
// AREAS lists those classes, so a new area adds its class and one line here.
package stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Routes {

    static final List<Consumer<Routes>> AREAS = List.of(
            AccountRoutes::add,
            AreaRoutes::add,
            FileRoutes::add,
            PushRoutes::add,
            PushTokenRoutes::add,
            UtilsRoutes::add,
            CommonRoutes::add,
            DrugRoutes::add,
            StartRoutes::add,
            HomeRoutes::add,
            LoopRoutes::add,
            WorksRoutes::add,
            FormsRoutes::add);

    /** Answers a request with the answer's data, or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: the answer's status (401: the login has expired) and errorInfo. */
    public static final class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String errorInfo) {
            super(errorInfo);
            this.status = status;
        }
    }

    /** Bytes answered as they are (a served file), not wrapped in the JSON answer. */
    public record Raw(byte[] bytes, String contentType) {
    }

    record Route(Handler handler, boolean open) {
    }

    public final StubServer server;
    public final Store store;
    private final Map<String, Route> table = new HashMap<>();

    Routes(StubServer server) {
        this.server = server;
        this.store = server.store;
        AREAS.forEach(area -> area.accept(this));
    }

    /** A route anyone may call. A path ending in "/*" also takes what follows it (Req.tail). */
    public void open(String path, Handler handler) {
        table.put(path, new Route(handler, true));
    }

    /** A route that needs a valid token in the Authorization header; else status 401. */
    public void auth(String path, Handler handler) {
        table.put(path, new Route(handler, false));
    }

    Route find(Req r) {
        Route route = table.get(r.path);
        for (int i = r.path.lastIndexOf('/'); route == null && i > 0; i = r.path.lastIndexOf('/', i - 1)) {
            route = table.get(r.path.substring(0, i) + "/*");
            if (route != null) {
                r.tail = r.path.substring(i + 1);
            }
        }
        return route;
    }
}
