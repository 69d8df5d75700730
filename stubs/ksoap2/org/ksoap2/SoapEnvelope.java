/*
 * Stand-in for the ksoap2 library's SoapEnvelope, which no registry reachable here serves.
 * Written from the calls in Login_HttppPost only: the SOAP 1.1 version constant and the
 * envelope's body in and out.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;

    /** The body's first element of the reply, set by the transport. */
    public Object bodyIn;

    /** The method element that the request carries. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
