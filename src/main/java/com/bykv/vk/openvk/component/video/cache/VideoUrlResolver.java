/*
 * Runs a singleton local proxy server and turns video source URLs into URLs that point at it.
 * start() launches one thread running acceptLoop, which binds a ServerSocket on a free port,
 * records the port and installs HostProxySelector. It then checks that the socket answers, using a
 * ping handshake between PingTask and respondToPing, and accepts connections, handing each to an
 * HttpProxyTask on the shared TaskRunner. Running tasks report through connectionListener into
 * per-kind sets, which hasConnection queries and closeConnections pauses. The state counter goes
 * from 0 to 1 when serving and to 2 on release; buildProxyUrl builds proxy URLs only while state
 * is 1 and the needed caches are set, and otherwise returns the first source URL.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.DigestUtils;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.proxy.cache.DirectoryCache;
import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoUrlResolver {
   private static volatile VideoUrlResolver instance;
   /**
    * Server lifecycle: 0 before serving, 1 while the accept loop runs, 2 once released.
    * Transitions only move forward through compareAndSet, so release does its cleanup once and a
    * released instance never serves again.
    */
   private final AtomicInteger state = new AtomicInteger(0);
   /**
    * Port assigned when the socket binds. It stays 0 until then and is embedded in every proxy URL
    * that buildProxyUrl returns.
    */
   private volatile int port;
   /**
    * Volatile because callers set it through setCache while the accept thread reads it for each
    * connection.
    */
   private volatile VideoCacheStore fileCache;
   private volatile DirectoryCache secondaryCache;
   private volatile LruDiskCache proxyListener;
   private volatile ServerSocket serverSocket;
   /**
    * Running proxy tasks grouped by kind. Only kinds 0 and 1 get a set in the constructor, so
    * tasks of any other kind are never tracked. All access synchronizes on this array because the
    * listener runs on pool threads.
    */
   private final SparseArray<Set<HttpProxyTask>> connections = new SparseArray<>(2);
   private final HttpProxyTask.HttpProxyTaskListener connectionListener = new HttpProxyTask.HttpProxyTaskListener() {
      @Override
      public void onTaskFinished(HttpProxyTask httpProxyTask) {
         if (VideoSettings.logEnabled) {
            Log.d(decrypt_string.decrypt(new int[]{32079, 31, 61, 32, 55, 54, 28, 42, 61, 57, 42, 61}), decrypt_string.decrypt(new int[]{17547, 234, 237, 255, 238, 249, 206, 243, 238, 232, 254, 255, 238, 167, 171, 219, 249, 228, 243, 242, 223, 234, 248, 224, 177, 171}) + httpProxyTask);
         }

         // Removes the finished task from the set for its kind under the lock; a kind with no set
         // is ignored.
         int i = httpProxyTask.getKind();
         synchronized(VideoUrlResolver.this.connections) {
            Set connections = (Set)VideoUrlResolver.this.connections.get(i);
            if (connections != null) {
               connections.remove(httpProxyTask);
            }
         }
      }

      @Override
      public void onTaskStarted(HttpProxyTask httpProxyTask) {
         // Adds the task to the set for its kind, so hasConnection can find it by URL and
         // closeConnections can pause it. The HashSet ignores a duplicate start.
         synchronized(VideoUrlResolver.this.connections) {
            Set connections = (Set)VideoUrlResolver.this.connections.get(httpProxyTask.getKind());
            if (connections != null) {
               connections.add(httpProxyTask);
            }
         }
      }
   };
   private final Runnable acceptLoop = new Runnable() {
      @Override
      public void run() {
         String tag = decrypt_string.decrypt(new int[]{11204, 148, 182, 171, 188, 189, 151, 161, 182, 178, 161, 182});

         try {
            // Port 0 asks the system for a free port, and 50 is the backlog of pending
            // connections. A bind failure releases the resolver, leaving state at 2, so
            // buildProxyUrl falls back to source URLs.
            VideoUrlResolver.this.serverSocket = new ServerSocket(0, 50, InetAddress.getByName(VideoUrlResolver.this.getLocalHost()));
         } catch (IOException e) {
            if (VideoSettings.logEnabled) {
               Log.e(tag, decrypt_string.decrypt(new int[]{59179, 72, 89, 78, 74, 95, 78, 11, 120, 78, 89, 93, 78, 89, 120, 68, 72, 64, 78, 95, 11, 78, 89, 89, 68, 89, 10, 11, 11}) + Log.getStackTraceString(e));
            }

            String stackTrace = Log.getStackTraceString(e);
            VideoUrlResolver.logDebug(decrypt_string.decrypt(new int[]{61630, 221, 204, 219, 223, 202, 219, 158, 237, 219, 204, 200, 219, 204, 237, 209, 221, 213, 219, 202, 158, 219, 204, 204, 209, 204}), stackTrace);
            VideoUrlResolver.this.release();
            return;
         }

         VideoUrlResolver.this.port = VideoUrlResolver.this.serverSocket.getLocalPort();
         // getLocalPort returns -1 only for an unbound socket, so this case is treated as fatal,
         // like a bind failure.
         if (VideoUrlResolver.this.port == -1) {
            VideoUrlResolver.logDebug(decrypt_string.decrypt(new int[]{3796, 167, 187, 183, 191, 177, 160, 244, 186, 187, 160, 244, 182, 187, 161, 186, 176}), decrypt_string.decrypt(new int[]{54595}));
            VideoUrlResolver.this.release();
            return;
         }

         // The selector is installed with the same host and port that the proxy URLs will carry.
         HostProxySelector.install(VideoUrlResolver.this.getLocalHost(), VideoUrlResolver.this.port);
         // The ping must succeed before serving starts. verifyServer releases the resolver itself
         // on failure, so nothing more is needed here.
         if (VideoUrlResolver.this.verifyServer()) {
            Logger2.info(tag, decrypt_string.decrypt(new int[]{6247, 21, 18, 9, 93, 71, 71, 20, 19, 6, 19, 2, 71, 90, 71}) + VideoUrlResolver.this.state);
            // Fails if release has already moved state to 2, for example from another thread; the
            // loop is then never entered.
            if (!VideoUrlResolver.this.state.compareAndSet(0, 1)) {
               return;
            }

            Logger2.info(tag, decrypt_string.decrypt(new int[]{6247, 21, 18, 9, 93, 71, 71, 20, 19, 6, 19, 2, 71, 90, 71}) + VideoUrlResolver.this.state);
            if (VideoSettings.logEnabled) {
               Logger2.info(tag, decrypt_string.decrypt(new int[]{58684, 76, 78, 83, 68, 69, 28, 79, 89, 78, 74, 89, 78, 28, 79, 72, 93, 78, 72, 29}));
            }

            // Counts accept failures over the whole life of the loop. A successful accept never
            // resets it, so the fourth failure in total ends the loop: counts 1, 2 and 3 continue,
            // and 4 > 3 breaks.
            int acceptErrors = 0;

            try {
               // Checking state on each pass lets release stop the loop. Closing the socket makes
               // the blocked accept throw, and the next check then sees state 2.
               while(VideoUrlResolver.this.state.get() == 1) {
                  Socket connection;
                  try {
                     connection = VideoUrlResolver.this.serverSocket.accept();
                  } catch (IOException e) {
                     e.printStackTrace();
                     VideoUrlResolver.logDebug(decrypt_string.decrypt(new int[]{23013, 132, 134, 134, 128, 149, 145, 197, 128, 151, 151, 138, 151}), Log.getStackTraceString(e));
                     // Give up after repeated accept failures
                     if (++acceptErrors > 3) {
                        break;
                     }
                     continue;
                  }

                  // The volatile field is read once into a local, so the null check and the
                  // builder see the same cache instance.
                  VideoCacheStore fileCache = VideoUrlResolver.this.fileCache;
                  if (fileCache != null) {
                     HttpProxyTask task = new HttpProxyTask.HttpProxyTaskBuilder()
                              .setCacheStore(fileCache)
                              .setSocket(connection)
                              .setListener(VideoUrlResolver.this.connectionListener)
                              .build();

                     NamedTask namedTask = new NamedTask(decrypt_string.decrypt(new int[]{56124, 108, 78, 83, 68, 69, 104, 93, 79, 87}), 10) {
                        @Override
                        public void run() {
                           task.run();
                        }
                     };
                     // Each connection is served on the shared pool, so the accept thread goes
                     // straight back to accept.
                     TaskRunner.getInstance().execute(namedTask);
                  }
                  else {
                     // Without a cache store the connection cannot be served, so it is closed at
                     // once.
                     TaskExecutor.closeQuietly(connection);
                  }
               }
            } catch (Throwable th) {
               String eStacktrace = Log.getStackTraceString(th);
               Log.e(tag, decrypt_string.decrypt(new int[]{34800, 128, 130, 159, 136, 137, 208, 131, 149, 130, 134, 149, 130, 208, 147, 130, 145, 131, 152, 149, 148, 209, 208, 208}) + eStacktrace);
               VideoUrlResolver.logDebug(decrypt_string.decrypt(new int[]{52077, 8, 31, 31, 2, 31}), eStacktrace);
            }

            if (VideoSettings.logEnabled) {
               Logger2.info(tag, decrypt_string.decrypt(new int[]{26859, 155, 153, 132, 147, 146, 203, 152, 142, 153, 157, 142, 153, 203, 136, 135, 132, 152, 142, 143, 202}));
            }

            // Reached after a break, an error or a change of state. release does nothing if state
            // is already 2.
            VideoUrlResolver.this.release();
         }
      }
   };
   private volatile PreloadCallback handler;
   private final AtomicBoolean started = new AtomicBoolean();
   private volatile PreloadCallback primaryTask;

   private VideoUrlResolver() {
      this.connections.put(0, new HashSet());
      this.connections.put(1, new HashSet());
   }

   private void release() {
      // If either compareAndSet succeeds, this call made the transition. A second call finds state
      // 2 and does nothing, so the socket is closed and the tasks paused at most once.
      if (this.state.compareAndSet(1, 2) || this.state.compareAndSet(0, 2)) {
         TaskExecutor.closeQuietly(this.serverSocket);
         this.closeConnections();
      }
   }

   private String getLocalHost() {
      // The host string is Base64-decoded on each call. Binding, pinging, the proxy selector and
      // the built URLs all use this same value, so they agree.
      return new String(android.util.Base64.decode(decrypt_string.decrypt(new int[]{36164, 9, 16, 13, 119, 8, 46, 5, 49, 9, 7, 112, 60}).getBytes(), 0));
   }

   // Answers the ping sent by PingTask on the freshly opened server socket
   private void respondToPing() {
      Socket socket = null;

      try {
         // No timeout is set on the server socket, so accept blocks until a client connects. The
         // first connection accepted is the one PingTask opens, which is why verifyServer queues
         // the ping before calling this.
         socket = this.serverSocket.accept();
         // A two-second read timeout stops a client that connects but never sends a line from
         // hanging startup; the timeout surfaces as an IOException.
         socket.setSoTimeout(2000);
         BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
         String request = decrypt_string.decrypt(new int[]{57008, 224, 217, 222, 215});
         // Replies only to the exact expected line. Any other input gets no reply, so PingTask
         // reads end of stream or times out, and reports failure.
         if (request.equals(reader.readLine())) {
            OutputStream outputStream = socket.getOutputStream();
            String reply = decrypt_string.decrypt(new int[]{19241, 102, 98, 35});
            outputStream.write(reply.getBytes(TaskExecutor.DEFAULT_CHARSET));
            outputStream.flush();
         }
      } catch (IOException e) {
         e.printStackTrace();
         log(decrypt_string.decrypt(new int[]{14246, 214, 207, 200, 193, 134, 195, 212, 212, 201, 212}), Log.getStackTraceString(e));
      } finally {
         // The ping socket is closed in every case and is never kept as a proxy connection.
         TaskExecutor.closeQuietly(socket);
      }

      Logger2.info(decrypt_string.decrypt(new int[]{45227, 251, 217, 196, 211, 210, 248, 206, 217, 221, 206, 217}), decrypt_string.decrypt(new int[]{36505, 248, 247, 234, 238, 252, 235, 201, 240, 247, 254, 163, 185}));
   }

   private void closeConnections() {
      // Tasks are copied out and the sets cleared under the lock, then paused after the lock is
      // released. The lock is therefore not held while tasks stop, and a later onTaskFinished
      // finds nothing left to remove.
      ArrayList<HttpProxyTask> tasks = new ArrayList<>();
      synchronized(this.connections) {
         int size = this.connections.size();

         for(int i = 0; i < size; ++i) {
            SparseArray<Set<HttpProxyTask>> connections = this.connections;
            Set<HttpProxyTask> set = connections.get(connections.keyAt(i));
            if (set != null) {
               tasks.addAll(set);
               set.clear();
            }
         }
      }

      for (HttpProxyTask task : tasks) {
         task.pause();
      }
   }

   private boolean verifyServer() {
      String errorTag = decrypt_string.decrypt(new int[]{30133, 197, 220, 219, 210, 149, 208, 199, 199, 218, 199});

      // Uses the same host and the port just bound.
      PingTask pingTask = new PingTask(this.getLocalHost(), this.port);
      FutureTask<Boolean> futureTask = new PriorityFutureTask<>(pingTask, 5, 1);
      // The ping must be queued on the pool before respondToPing blocks in accept on this thread.
      // In the reverse order, accept would wait with no client.
      TaskRunner.getInstance().submit(futureTask);
      this.respondToPing();

      try {
         // Blocks until PingTask returns; the result is true only when it got the expected reply.
         boolean reachable = futureTask.get();
         String tag = decrypt_string.decrypt(new int[]{16004, 212, 246, 235, 252, 253, 215, 225, 246, 242, 225, 246});
         if (reachable) {
            Logger2.info(tag, decrypt_string.decrypt(new int[]{6838, 198, 223, 216, 209, 226, 211, 197, 194, 140, 150}));
            if (VideoSettings.logEnabled) {
               Logger2.info(tag, decrypt_string.decrypt(new int[]{31942, 150, 175, 168, 161, 230, 137, 141, 231}));
            }

            return true;
         }

         Log.e(tag, decrypt_string.decrypt(new int[]{25127, 119, 78, 73, 64, 7, 66, 85, 85, 72, 85}));
         log(errorTag, decrypt_string.decrypt(new int[]{39461}));
         // A failed ping releases the resolver, so state becomes 2 and the caller's
         // compareAndSet(0, 1) then fails.
         this.release();
         return false;
      } catch (Throwable e) {
         e.printStackTrace();
         log(errorTag, Log.getStackTraceString(e));
         this.release();
         return false;
      }
   }

   public PreloadCallback getHandler() {
      return this.handler;
   }

   public void start() {
      // The flag is never reset, so only the first call starts an accept thread. After release the
      // instance cannot be started again.
      if (this.started.compareAndSet(false, true)) {
         Thread thread = new NamedThread(this.acceptLoop, decrypt_string.decrypt(new int[]{19639, 197, 152, 231, 197, 216, 207, 206, 228, 210, 197, 193, 210, 197}));
         thread.setName(decrypt_string.decrypt(new int[]{35810, 129, 145, 136, 189, 146, 144, 141, 154, 155, 189, 145, 135, 144, 148, 135, 144}));
         thread.start();
      }

   }

   public PreloadCallback getPrimaryTask() {
      return this.primaryTask;
   }

   private static void logDebug(String tag, String message) {
      log(tag, message);
   }

   /**
    * Reports whether a tracked task of the given kind is serving exactly this original URL. A null
    * URL, or a kind without a set, gives false.
    */
   public boolean hasConnection(int kind, String url) {
      if (url == null) {
         return false;
      }

      synchronized(this.connections) {
         Set<HttpProxyTask> set = this.connections.get(kind);
         if (set != null) {
            Iterator<HttpProxyTask> iterator = set.iterator();
            while (iterator.hasNext()) {
               HttpProxyTask task = iterator.next();
               if (task != null && url.equals(task.originalUrl)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public static VideoUrlResolver getInstance() {
      // Double-checked locking. The volatile field makes the fully built instance visible to
      // threads that skip the lock.
      if (instance == null) {
         synchronized(VideoUrlResolver.class) {
            if (instance == null) {
               instance = new VideoUrlResolver();
            }
         }
      }

      return instance;
   }

   /**
    * Needed both to serve connections and to build proxy URLs. While it is null, buildProxyUrl
    * returns the first source URL and the accept loop closes each connection.
    */
   public void setCache(VideoCacheStore cache) {
      this.fileCache = cache;
   }

   /**
    * buildProxyUrl requires this cache when useSecondaryCache is false.
    */
   public void setDiskCache(LruDiskCache cache) {
      this.proxyListener = cache;
   }

   public String buildProxyUrl(boolean useSecondaryCache, boolean alreadyHashed, String cacheKey, String... urls) {
      String tag = decrypt_string.decrypt(new int[]{62283, 62, 57, 39});
      // Returns null only when no URLs are given. Every other failed check falls back to urls[0],
      // the caller's first source URL.
      if (urls != null && urls.length != 0) {
         if (TextUtils.isEmpty(cacheKey)) {
            log(decrypt_string.decrypt(new int[]{61900, 167, 169, 181}), decrypt_string.decrypt(new int[]{47264, 203, 197, 217, 128, 201, 211, 128, 197, 205, 208, 212, 217}));
            return urls[0];
         } else if (this.fileCache == null) {
            log(decrypt_string.decrypt(new int[]{55177, 237, 235}), decrypt_string.decrypt(new int[]{29970, 68, 123, 118, 119, 125, 66, 96, 125, 106, 107, 86, 80, 50, 123, 97, 50, 124, 103, 126, 126}));
            return urls[0];
         } else if ((!useSecondaryCache ? this.proxyListener : this.secondaryCache) == null) {
            log(decrypt_string.decrypt(new int[]{15756, 239, 237, 239, 228, 233}), decrypt_string.decrypt(new int[]{5142, 85, 119, 117, 126, 115, 54, 127, 101, 54, 120, 99, 122, 122}));
            return urls[0];
         } else {
            int i = this.state.get();
            // Proxy URLs are built only while the server is accepting. Before startup finishes, or
            // after release, the source URL is returned instead.
            if (i != 1) {
               String message = decrypt_string.decrypt(new int[]{5881, 169, 139, 150, 129, 128, 170, 156, 139, 143, 156, 139, 217, 144, 138, 217, 151, 150, 141, 217, 139, 140, 151, 151, 144, 151, 158, 213, 217}) + i;
               log(decrypt_string.decrypt(new int[]{52575, 44, 43, 62, 43, 58}), message);
               return urls[0];
            } else {
               // A null result from the filter means no usable source URL remained.
               List<String> httpUrls = TaskExecutor.filterHttpUrls(urls);
               if (httpUrls == null) {
                  log(tag, decrypt_string.decrypt(new int[]{61381, 176, 183, 169, 229, 171, 170, 177, 229, 182, 177, 164, 183, 177, 229, 178, 172, 177, 173, 229, 173, 177, 177, 181, 234, 173, 177, 177, 181, 182}));
                  return urls[0];
               } else {
                  String key;
                  // The caller may pass a key it has already computed; otherwise cacheKey is
                  // hashed with DigestUtils. The raw cacheKey is still passed to buildUrl
                  // alongside the key.
                  if (alreadyHashed) {
                     key = cacheKey;
                  } else {
                     key = DigestUtils.hashString(cacheKey);
                  }

                  // Builds the path that carries the keys and the source URLs; null means it could
                  // not be built.
                  String path = HlsPlaylist.buildUrl(cacheKey, key, httpUrls);
                  if (path == null) {
                     String message = decrypt_string.decrypt(new int[]{50246, 37, 41, 43, 36, 47, 40, 35, 102, 54, 52, 41, 62, 63, 102, 51, 52, 42, 102, 35, 52, 52, 41, 52});
                     log(tag, message);
                     return urls[0];
                  } else {
                     String separator = decrypt_string.decrypt(new int[]{30082, 184});
                     String scheme = decrypt_string.decrypt(new int[]{57163, 35, 63, 63, 59, 56, 113, 100, 100});
                     String proxyUrl;
                     // Both variants join scheme, host, separator and the bound port. The
                     // secondary one adds an extra segment holding "1" before the path, so the two
                     // cache choices give different URLs.
                     if (useSecondaryCache) {
                        proxyUrl = scheme + this.getLocalHost() + separator + this.port + decrypt_string.decrypt(new int[]{14862, 49, 104, 51}) + "1" + decrypt_string.decrypt(new int[]{64686, 136}) + path;
                     } else {
                        proxyUrl = scheme + this.getLocalHost() + separator + this.port + decrypt_string.decrypt(new int[]{15112, 55}) + path;
                     }

                     // replaceFirst treats its first argument as a regular expression and changes
                     // only its first match in the finished URL.
                     return proxyUrl.replaceFirst(decrypt_string.decrypt(new int[]{33452, 223}), decrypt_string.decrypt(new int[]{48838}));
                  }
               }
            }
         }
      } else {
         log(tag, decrypt_string.decrypt(new int[]{51099, 238, 233, 247, 187, 242, 232, 187, 254, 246, 235, 239, 226}));
         return null;
      }
   }

   private static void log(String tag, String message) {
   }

   /**
    * Client half of the startup handshake. It runs on the pool while respondToPing serves it, and
    * returns TRUE only for the exact expected reply.
    */
   public static final class PingTask implements Callable<Boolean> {
      private final String host;
      private final int port;

      public PingTask(String host, int port) {
         this.host = host;
         this.port = port;
      }

      @Override
      public Boolean call() {
         Socket sock = null;
         String prefix = decrypt_string.decrypt(new int[]{52625, 242, 240, 253, 253, 171, 177});
         String tag = decrypt_string.decrypt(new int[]{48869, 181, 151, 138, 157, 156, 182, 128, 151, 147, 128, 151});

         try {
            Logger2.info(tag, prefix);
            // Connects to the proxy's own host and port, where the server side is blocked in
            // respondToPing's accept.
            sock = new Socket(this.host, this.port);
            // A two-second read timeout bounds the wait for the reply, so a silent server gives
            // FALSE instead of hanging verifyServer.
            sock.setSoTimeout(2000);
            OutputStream outputStream = sock.getOutputStream();
            String request = decrypt_string.decrypt(new int[]{52406, 230, 223, 216, 209, 188});
            outputStream.write(request.getBytes(TaskExecutor.DEFAULT_CHARSET));
            outputStream.flush();
            // Reads one line. If the server closes without replying, the result is null and the
            // equals check below fails.
            String response = new BufferedReader(new InputStreamReader(sock.getInputStream())).readLine();
            String expected = decrypt_string.decrypt(new int[]{2769, 158, 154});
            if (expected.equals(response)) {
               return Boolean.TRUE;
            }
         } catch (Throwable e) {
            e.printStackTrace();
            Logger2.info(tag, prefix + e.getMessage());
            String stackTrace = Log.getStackTraceString(e);
            String errorTag = decrypt_string.decrypt(new int[]{12889, 41, 48, 55, 62, 121, 60, 43, 43, 54, 43});
            VideoUrlResolver.logDebug(errorTag, stackTrace);
         } finally {
            // The socket is closed on every path, including after TRUE is returned.
            TaskExecutor.closeQuietly(sock);
         }

         return Boolean.FALSE;
      }
   }
}
