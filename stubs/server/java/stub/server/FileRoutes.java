// Stand-in backend (stubs/server): uploaded files, kept in a temporary folder and served back at their savePath.
package stub.server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class FileRoutes {

    static void add(Routes routes) {
        StubServer server = routes.server;
        routes.auth("/certificat/upload", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Req.Upload file : r.files) {
                int dot = file.fileName().lastIndexOf('.');
                String name = Store.newId() + (dot < 0 ? "" : file.fileName().substring(dot).replaceAll("[^.A-Za-z0-9]", ""));
                Files.write(server.fileDir.resolve(name), file.bytes());
                JsonObject saved = new JsonObject();
                saved.addProperty("savePath", "/certificat/file/" + name);
                saved.addProperty("originName", file.fileName());
                saved.addProperty("fileSize", file.bytes().length);
                out.add(saved);
            }
            if (out.isEmpty()) {
                throw new Routes.Fail(1, "没有上传文件");
            }
            return out;
        });
        routes.open("/certificat/file/*", r -> {
            Path file = server.fileDir.resolve(r.tail.replaceAll("[^.A-Za-z0-9]", ""));
            if (r.tail.isEmpty() || !Files.isRegularFile(file)) {
                throw new Routes.Fail(404, "文件不存在");
            }
            String type = URLConnection.guessContentTypeFromName(file.toString());
            return new Routes.Raw(Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
        });
    }
}
