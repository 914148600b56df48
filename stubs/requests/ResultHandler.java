// Stand-in for androidx.core's font request callback; compile-only.
package requests;

import font.RequestResult;

public interface ResultHandler {
    void onResult(RequestResult result);
}
