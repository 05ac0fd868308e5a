package app.download;

/** Progress of a {@link DownloadManager} download, told on the main thread. */
public interface DownloadListener {
    void start();

    void onProgress(int progress);

    void onComplete();

    void onError(Throwable throwable);
}
