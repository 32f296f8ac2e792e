package quaviria.recharge.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's clients. The base URLs come from the system properties "api.url" and
 * "roffer.url", this machine by default. Replies are handed to the main thread, as on a device.
 * One client is built per base URL and kept.
 */
public class Api {
    private static final Map<String, ApiInterface> clients = new HashMap<>();

    public static ApiInterface getClint() {
        return create(System.getProperty("api.url", "http://localhost:8080/"));
    }

    public static ApiInterface getRoffer() {
        return create(System.getProperty("roffer.url", "http://localhost:8080/"));
    }

    private static synchronized ApiInterface create(String baseUrl) {
        ApiInterface client = clients.get(baseUrl);
        if (client != null) {
            return client;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(ApiInterface.class);
        clients.put(baseUrl, client);
        return client;
    }
}
