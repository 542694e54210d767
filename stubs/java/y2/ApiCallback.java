// Stand-in for retrofit2.Callback as library cases 3/4 of MultiTaskRunnable name it (y2.ApiCallback).
package y2;

public interface ApiCallback {
    void onFailure(MainThreadCall call, Throwable t);

    void onResponse(MainThreadCall call, Response response);
}
