/*
 * Runs one HTTP GET on a new background thread and reports to a ResultCallback in stages. It sends
 * a state-0 event before connecting. It then sends either a state-1 event carrying the response
 * body or a state -1 event carrying a readable error text. The callback runs on that background
 * thread, so UI code should pass a MainThreadCallback. Once a connection is opened, the finally
 * block releases it.
 */
package com.dralaza.literatureimg.net;

import com.dralaza.literatureimg.net.ResultCallback.ResultEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 独立的网络访问办法
 */
public final class HttpFetcher {

    /**
     * Returns at once without waiting for the request. The url must be absolute, otherwise the
     * MalformedURLException branch reports an error.
     */
    public static void fetch(final String url, final ResultCallback callback) {
        new Thread(){

            @Override
            public void run() {
                // An event made with no arguments has state 0 and a null message, which tells the
                // caller the request has started.
                callback.onResult(new ResultEvent());

                HttpURLConnection con = null;
                InputStream is;
                try {
                    URL netUrl = new URL(url);
                    con = (HttpURLConnection) netUrl.openConnection();
                    // Connecting and reading may each wait up to 10 seconds; going over either
                    // limit ends in the SocketTimeoutException branch.
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    con.connect();

                    // Only a 200 response counts as success; any other code, such as 404, is
                    // reported as state -1 with the code in the text.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = con.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String data = "";
                        String s = null;
                        while ((s = br.readLine()) != null) {
                            // Lines are joined with no separator, so the line breaks in the body
                            // are dropped.
                            data += s;
                        }

                        callback.onResult(new ResultEvent(1, data));
                    } else {
                        callback.onResult(new ResultEvent(-1, "请求错误：" + con.getResponseCode()));
                    }
                } catch (SocketTimeoutException e) {
                    // The specific catches come before IOException because SocketTimeoutException,
                    // ConnectException and MalformedURLException are its subclasses; in the
                    // reverse order the code would not compile.
                    callback.onResult(new ResultEvent(-1, "连接服务器超时，看来当前访问人数很多啊！"));
                } catch (ConnectException e) {
                    callback.onResult(new ResultEvent(-1, "无法连接服务器，请检查网络！"));
                } catch (MalformedURLException e) {
                    callback.onResult(new ResultEvent(-1, "抱歉，读取错误！"));
                    e.printStackTrace();
                } catch (IOException e) {
                    callback.onResult(new ResultEvent(-1, "抱歉，IO流异常啦！"));
                    e.printStackTrace();
                } catch (Exception e) {
                    callback.onResult(new ResultEvent(-1, "抱歉，读取错误！"));
                    e.printStackTrace();
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

        }.start();
    }

}
