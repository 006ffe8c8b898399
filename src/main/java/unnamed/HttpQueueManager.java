/*
 * Builds Volley request queues as lazily created process-wide singletons. getQueue builds one
 * whose HTTP stack may use a custom SSL socket factory. getSharedQueue builds one with a plain
 * stack, whose responses are delivered through SerialExecutor. SerialExecutor runs its tasks one
 * at a time on a bounded thread pool sized from the CPU count, which is also exposed for direct
 * use. Access to both queue fields is synchronized, so each queue is built at most once unless
 * building it throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpQueueManager
{
    private static final int    DEFAULT_PRIORITY = 1;
    private static RequestQueue       queue;
    private static final int    CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs the pool keeps 5 core threads and may grow to 9 (MAX_POOL_SIZE below).
     */
    private static final int    CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int    MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            // Thread names are a decoded prefix followed by a counter that starts at 1.
            return new Thread(r, EncodedStrings.decode("") + count.getAndIncrement());
        }
    };

    /**
     * ThreadPoolExecutor only adds threads beyond the core size when this 128-slot queue is full.
     * Once the queue and all max threads are busy, its default policy rejects new tasks with
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);
    public static final Executor                 serialExecutor = new SerialExecutor();
    private static final Executor                threadPool = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            taskQueue, threadFactory);

    private HttpQueueManager()
    {
    }

    public static Executor getThreadPool()
    {
        return threadPool;
    }

    private static TrustManager[] createTrustManagers() {
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    @SuppressLint("TrustAllX509TrustManager")
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                            throws java.security.cert.CertificateException
                    {
                        // do nothing
                    }

                    @Override
                    @SuppressLint("TrustAllX509TrustManager")
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                            throws CertificateException {
                        // do nothing
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[0];
                    }
                }
        };
    }

    /**
     * Synchronized so concurrent first calls cannot create two queues. If creation throws, queue
     * stays null and the next call tries again.
     */
    public synchronized static RequestQueue getQueue(Context context)
    {
        if (queue == null)
            queue = createSslQueue(context);
        return queue;
    }

    private static RequestQueue createSslQueue(Context context) {
        HurlStack stack;

        if (NetworkConfig.isSslEnabled()) {
            if (AdLogger.isDebugEnabled())
                Log.w(EncodedStrings.decode(""),
                        EncodedStrings.decode(""));
            final SSLSocketFactory socketFactory = createSocketFactory();
            stack = new HurlStack(null, socketFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    // Only URLs whose protocol equals the decoded constant get the custom socket
                    // factory. The cast to HttpsURLConnection depends on that check.
                    if (EncodedStrings.decode("").equals(url.getProtocol())) {
                        HttpsURLConnection c = (HttpsURLConnection)url.openConnection();
                        c.setSSLSocketFactory(socketFactory);
                        return c;
                    }
                    return (HttpURLConnection)url.openConnection();
                }
            };
        }
        else {
            stack = new HurlStack();
            if (AdLogger.isDebugEnabled())
                Log.d(EncodedStrings.decode(""),
                        EncodedStrings.decode(""));
        }
        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), EncodedStrings.decode(""));

        // Worker count is min(6, max(MAX_POOL_SIZE, 4)). With 1 CPU that is 4, with 2 CPUs 5, and
        // with 3 or more CPUs it is capped at 6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();

        return queue;
    }

    /**
     * Worker count used when getSharedQueue first builds the shared queue.
     */
    private static int sharedQueueThreads = 3;
    private static RequestQueue       sharedQueue;
    /**
     * Built once with a plain HurlStack; later calls return the same instance whatever context is
     * passed.
     */
    public synchronized static RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = createQueue(context, sharedQueueThreads);
        }
        return sharedQueue;
    }

    /**
     * Creates the marker file in the background, or deletes it if it already exists.
     */
    private static void toggleMarkerFile(final File dir) {
        // Runs on a background thread through ThreadUtils2, so the caller does not block on file
        // I/O.
        ThreadUtils2.execute(() -> {
            File f = new File(dir, EncodedStrings.decode(""));
            if (f.exists())
                f.delete();
            else
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    // A failed create is only printed, so the caller is never told about it.
                    e.printStackTrace();
                }
        });
    }

    public static RequestQueue createQueue(Context context, int threads) {
        final File cacheDir = new File(context.getCacheDir(), EncodedStrings.decode(""));

        HttpStack stack = new HurlStack();

        BasicNetwork network = new BasicNetwork(stack);
        // Unlike Volley's default main-thread delivery, ExecutorDelivery on serialExecutor runs
        // response callbacks one at a time on pool threads.
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads, new ExecutorDelivery(serialExecutor));
        queue.start();

        return queue;
    }

    /**
     * Creates a socket factory that uses the platform's default certificate checks.
     */
    private static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(EncodedStrings.decode(""));
            sslContext.init(null, null,
                    new java.security.SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Wraps checked failures such as an unknown protocol, so getQueue propagates an
            // unchecked exception and leaves its queue unset.
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs submitted tasks one after another on the thread pool.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        public Runnable      active;

        private SerialExecutor() {
            tasks = new ArrayDeque<Runnable>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            // The wrapper calls scheduleNext in a finally block, so the chain moves on even when a
            // command throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // active is null only when nothing is running or waiting; otherwise the running task's
            // wrapper will schedule this one later.
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // Each call hands exactly one task to the pool. Once the deque is empty, active is set
            // to null, and the next execute restarts the chain.
            if ((active = tasks.poll()) != null) {
                HttpQueueManager.getThreadPool().execute(active);
            }
        }
    }
}
