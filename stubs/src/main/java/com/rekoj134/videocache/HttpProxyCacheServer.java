// Stand-in for the video cache library (com.rekoj134.videocache, not served by any registry
// here): a small HTTP proxy on 127.0.0.1 that hands the player a URL for remote content, streams
// that content from its origin while writing it to a disk cache, and afterwards hands out the
// cached file (file:// URL) instead. The cache keeps within maxCacheSize by deleting the files
// used longest ago. Range requests are answered with the whole body (status 200).
package com.rekoj134.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A daemon pool thread accepts connections and hands each one to serve. serve reads the request
 * line, skips the headers, and answers either from the cache file named after the URL or through
 * fetchAndCache. Each download that lands complete in the cache is followed by trim.
 */
public class HttpProxyCacheServer {
  private static final String TAG = "HttpProxyCacheServer";
  private static final String PARTIAL = ".download";

  private final File cacheDir;
  private final long maxCacheSize;
  private final ServerSocket serverSocket;
  private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "video-cache-proxy");
    t.setDaemon(true);
    return t;
  });

  private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
    this.cacheDir = cacheDir;
    this.maxCacheSize = maxCacheSize;
    cacheDir.mkdirs();
    try {
      serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
    } catch (IOException e) {
      throw new IllegalStateException("cannot open the local proxy port", e);
    }
    workers.execute(this::acceptLoop);
  }

  /** The cached file's URL once the whole content is on disk, else a URL on this proxy. */
  public String getProxyUrl(String url) {
    if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
      return url;
    }
    File cached = cacheFile(url);
    if (cached.isFile()) {
      cached.setLastModified(System.currentTimeMillis());
      return Uri.fromFile(cached).toString();
    }
    return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/"
        + URLEncoder.encode(url, StandardCharsets.UTF_8);
  }

  private void acceptLoop() {
    while (!serverSocket.isClosed()) {
      try {
        Socket socket = serverSocket.accept();
        workers.execute(() -> serve(socket));
      } catch (IOException e) {
        Log.w(TAG, "accept failed", e);
      }
    }
  }

  private void serve(Socket socket) {
    try (Socket client = socket) {
      BufferedReader reader = new BufferedReader(
          new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
      String requestLine = reader.readLine();
      String line;
      do {
        line = reader.readLine();
      } while (line != null && !line.isEmpty());
      OutputStream out = client.getOutputStream();
      String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
      if (parts.length < 2 || !parts[0].equals("GET") || parts[1].length() < 2) {
        writeHead(out, "400 Bad Request", null, 0);
        return;
      }
      String url = URLDecoder.decode(parts[1].substring(1), StandardCharsets.UTF_8);
      File cached = cacheFile(url);
      if (cached.isFile()) {
        cached.setLastModified(System.currentTimeMillis());
        writeHead(out, "200 OK", null, cached.length());
        try (InputStream in = new FileInputStream(cached)) {
          copy(in, out, null);
        }
      } else {
        fetchAndCache(url, cached, out);
      }
      out.flush();
    } catch (IOException e) {
      Log.w(TAG, "request failed", e);
    }
  }

  /** Streams the origin's body to the player and to a partial file, kept when it is complete. */
  private void fetchAndCache(String url, File cached, OutputStream out) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setInstanceFollowRedirects(true);
    try {
      int code = connection.getResponseCode();
      if (code / 100 != 2) {
        writeHead(out, "502 Bad Gateway", null, 0);
        return;
      }
      long length = connection.getContentLengthLong();
      writeHead(out, "200 OK", connection.getContentType(), length);
      // Each request downloads on its own into a uniquely named partial file, so two players on
      // one URL fetch it twice, whereas the library shares one download among all the clients of a
      // URL.
      File partial = File.createTempFile(cached.getName(), PARTIAL, cacheDir);
      long written;
      try (InputStream in = connection.getInputStream();
          OutputStream file = new FileOutputStream(partial)) {
        written = copy(in, out, file);
      } catch (IOException e) {
        partial.delete();
        throw e;
      }
      if ((length < 0 || written == length) && (cached.isFile() || partial.renameTo(cached))) {
        trim();
      }
      partial.delete();
    } finally {
      connection.disconnect();
    }
  }

  private static long copy(InputStream in, OutputStream out, OutputStream copy) throws IOException {
    byte[] buffer = new byte[64 * 1024];
    long total = 0;
    int n;
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
      if (copy != null) {
        copy.write(buffer, 0, n);
      }
      total += n;
    }
    return total;
  }

  private static void writeHead(OutputStream out, String status, String contentType, long length)
      throws IOException {
    StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
    if (contentType != null) {
      head.append("Content-Type: ").append(contentType).append("\r\n");
    }
    if (length >= 0) {
      head.append("Content-Length: ").append(length).append("\r\n");
    }
    head.append("Connection: close\r\n\r\n");
    out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
  }

  /** Deletes the complete files used longest ago until the cache fits in maxCacheSize. */
  private synchronized void trim() {
    File[] files = cacheDir.listFiles(f -> f.isFile() && !f.getName().endsWith(PARTIAL));
    if (files == null) {
      return;
    }
    long total = 0;
    for (File f : files) {
      total += f.length();
    }
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    for (File f : files) {
      if (total <= maxCacheSize) {
        break;
      }
      long size = f.length();
      if (f.delete()) {
        total -= size;
      }
    }
  }

  /**
   * The file name is the MD5 hex of the URL alone, whereas the library's default name generator
   * also keeps the URL's file extension.
   */
  private File cacheFile(String url) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
      StringBuilder name = new StringBuilder();
      for (byte b : digest) {
        name.append(String.format("%02x", b));
      }
      return new File(cacheDir, name.toString());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class Builder {
    private final Context context;
    private long maxCacheSize = 512L * 1024 * 1024;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder maxCacheSize(long maxCacheSize) {
      this.maxCacheSize = maxCacheSize;
      return this;
    }

    public HttpProxyCacheServer build() {
      return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"),
          maxCacheSize);
    }
  }
}
