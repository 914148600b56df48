// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult; compile-only.
package font;

public final class RequestResult {
    public final int result;

    public RequestResult(int result) {
        this.result = result;
    }
}
