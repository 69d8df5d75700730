/*
 * Stand-in for the ksoap2 library's HttpTransportSE. It POSTs the envelope as SOAP 1.1 through
 * java.net.HttpURLConnection, so the JVM's proxy setting applies, and reads the reply back.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

    final String url;

    /** With debug on, responseDump keeps the reply's text. */
    public boolean debug;

    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        // A plain SoapEnvelope fails this cast with ClassCastException, unlike ksoap2, which
        // writes any SoapEnvelope.
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        byte[] request = soapEnvelope.createRequestData();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Content-Type is text/xml whatever envelope.version is, unlike ksoap2, which sends
            // application/soap+xml for SOAP 1.2.
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            String text = reply.toString("UTF-8");
            if (debug) {
                responseDump = text;
            }
            if (status >= 400 && !text.contains("Fault>")) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            soapEnvelope.parseBody(text);
        } finally {
            connection.disconnect();
        }
    }
}
