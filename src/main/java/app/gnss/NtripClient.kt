/*
 * Sends an NTRIP request over a raw TCP socket and returns the text the server sends back. The
 * request is an HTTP/1.1 GET for the mount path with a Basic Authorization header. An empty mount
 * reads the whole reply until the server closes the connection. A named mount stops after a short
 * header-sized amount of text or after the time limit.
 */
package app.gnss

import android.util.Base64
import com.cytaza.rtknet2.data.storage.retrofit.ServerSetting
import com.cytaza.rtknet2.domain.repositories.NtripService
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import java.nio.charset.StandardCharsets

class NtripClient: NtripService {

        /**
         * soTimeout limits how long each single read may block. Any exception, whether from
         * connecting, a read timing out or the server refusing, makes the method return the
         * literal text "timeout" instead of throwing.
         */
        override fun requestNtripData(port: Int, requestTimeOutMs: Int, userId: String, key: String, mount: String): String {
            // This counts characters of line content without the newlines. For example, lines of
            // 40, 0 and 70 characters stop the read after the third line, because the total
            // reaches 110.
            val ntripHeaderLength = 100;

            var socket: Socket? = null
            try {
                socket = Socket(ServerSetting.ntripHost("203.0.113.10"), port)
                socket.soTimeout = requestTimeOutMs

                val outputStream = socket.getOutputStream()
                val inputStream = BufferedReader(InputStreamReader(socket.getInputStream()))

                val login = "$userId:$key"
                // NO_WRAP keeps the encoded credential on one line, because a line break inside it
                // would end the header early.
                val encodedLogin = Base64.encode(login.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)

                val request =
                    "GET /$mount HTTP/1.1\r\n" +
                            "Host: 203.0.113.10\r\n" +
                            "Authorization: Basic ${String(encodedLogin, StandardCharsets.UTF_8)}\r\n" +
                            "User-Agent: NTRIP Client\r\n\r\n"
                outputStream.write(request.toByteArray())

                val result = StringBuilder()

                var counted = 0

                // With an empty mount the request is for the root path, and the loop reads until
                // end of stream. Only soTimeout can stop it early, and if it does, the catch
                // returns "timeout" and the text collected so far is lost.
                if (mount == "") {
                    var line: String?;
                    while (inputStream.readLine().also { line = it } != null) {
                        result.append(line).append("\n")
                    }
                } else {
                    // The elapsed time is only checked between lines, so one slow read can run
                    // past requestTimeOutMs by up to the socket timeout.
                    val startTime = System.currentTimeMillis()
                    do {
                        val line = inputStream.readLine() ?: break
                        result.append(line).append("\n")
                        counted += line.length
                    } while (counted < ntripHeaderLength && System.currentTimeMillis() - startTime < requestTimeOutMs)
                }
                inputStream.close()
                outputStream.close()
                socket.close()

                return result.toString()
            } catch (err: Exception) {
                return "timeout"
            } finally {
                // The socket, and with it its streams, is closed also when a read or write has failed.
                socket?.close()
            }
        }

}
