/*
 * Declares the settings and state surface an ads component exposes. It covers string values
 * (label, token, region, user agent, base URL, keyed entries), numeric timing and counting values,
 * boolean state flags, a JSON view and typed config and payload objects. Implementations decide
 * storage, defaults and threading; the interface fixes none of them.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaux;
import com.google.android.gms.internal.ads.zzbyw;

import org.json.JSONObject;

public interface AdSettings {
    void initialize(Context context);

    void recordEvent(String name, String value, boolean flag);

    String getLabel();

    void setLabel(String label);

    boolean isReady();

    zzaux getConfig();

    void putEntry(String key, String value);

    int getRetries();

    JSONObject getJson();

    void reset();

    void setSessionId(String sessionId);

    boolean isPaused();

    long getTimeout();

    /**
     * The primary and secondary payload accessors return the same type, so the caller picks the
     * one it needs by which method it calls.
     */
    zzbyw getPrimaryPayload();

    zzbyw getSecondaryPayload();

    boolean isActive();

    boolean isLoaded();

    int getCount();

    long getInterval();

    /**
     * Takes a Runnable to be run by the implementation; nothing here fixes which thread runs it or
     * when.
     */
    void post(Runnable runnable);

    int getPriority();

    String getValue(String key);

    void setToken(String token);

    void setLevel(int level);

    void setRegion(String region);

    void setUserAgent(String userAgent);

    void setBaseUrl(String baseUrl);

    void setInterval(long interval);

    void setTimeout(long timeout);

    void setEnabled(boolean enabled);

    String getRegion();

    void setLastUpdate(long lastUpdate);

    void setMaxAttempts(int maxAttempts);

    void setVerbose(boolean verbose);

    void setDebug(boolean debug);

    void setVersion(int version);

    void setPriority(int priority);

    void setAutoRefresh(boolean autoRefresh);

    String getToken();

    long getLastUpdate();

    String getBaseUrl();

    String getUserAgent();
}
