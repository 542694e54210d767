// Checks the school server stand-in's login: the seed password gives a token, and calls without it get 401.
package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SchoolServerLoginTest {
    private static HttpURLConnection call(String url, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        return c;
    }

    @Test
    public void loginGivesTokenThatOtherCallsNeed() throws Exception {
        SchoolServer server = new SchoolServer().start();
        try {
            String api = server.apiUrl();
            assertEquals(401, call(api + "login.php", null, "{\"username\":\"teacher1\",\"password\":\"wrong\"}").getResponseCode());
            assertEquals(401, call(api + "classes.php", null, null).getResponseCode());
            HttpURLConnection login = call(api + "login.php", null, "{\"username\":\"teacher1\",\"password\":\"secret123\"}");
            assertEquals(200, login.getResponseCode());
            String token;
            try (InputStream in = login.getInputStream()) {
                token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
            }
            assertEquals(200, call(api + "classes.php", token, null).getResponseCode());
            assertEquals(401, call(api + "classes.php", "not-a-token", null).getResponseCode());
        } finally {
            server.stop();
        }
    }
}
