// Part of the stand-in for the app's backend (stubs/server).
package stubserver;

import java.util.Map;

public interface Handler {
    /** Payload keys beside retCode/retMsg; null means none. */
    Map<String, Object> handle(Req req) throws Exception;
}
