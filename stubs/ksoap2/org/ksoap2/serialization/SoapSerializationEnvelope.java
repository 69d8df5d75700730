/*
 * Stand-in for the ksoap2 library's SoapSerializationEnvelope. It writes the request's method
 * element into a SOAP 1.1 envelope and reads the reply's body back, with the JDK's DOM.
 */
package org.ksoap2.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    /** With dotNet, the method's children are qualified in its namespace, as .NET reads them. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the reply's method element. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        return body.properties.isEmpty() ? null : body.properties.get(0).value;
    }

    public byte[] createRequestData() throws Exception {
        SoapObject method = (SoapObject) bodyOut;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().newDocument();
        Element envelope = doc.createElementNS(ENV, "soap:Envelope");
        envelope.setAttributeNS(XMLNS, "xmlns:soap", ENV);
        Element body = doc.createElementNS(ENV, "soap:Body");
        Element request = doc.createElementNS(method.namespace, "n0:" + method.name);
        request.setAttributeNS(XMLNS, "xmlns:n0", method.namespace);
        for (PropertyInfo property : method.properties) {
            Element child = dotNet ? doc.createElementNS(method.namespace, "n0:" + property.name)
                    : doc.createElementNS(null, property.name);
            if (property.value != null) {
                child.setTextContent(String.valueOf(property.value));
            }
            request.appendChild(child);
        }
        doc.appendChild(envelope).appendChild(body).appendChild(request);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }

    /** Sets bodyIn from the reply; a SOAP Fault throws with its faultstring. */
    public void parseBody(String reply) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(reply)));
        Node body = doc.getElementsByTagNameNS(ENV, "Body").item(0);
        Element first = body == null ? null : element(body.getFirstChild());
        if (first == null) {
            throw new IOException("SOAP reply without a body element");
        }
        if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            Node text = first.getElementsByTagName("faultstring").item(0);
            throw new IOException("SOAP Fault: " + (text == null ? "" : text.getTextContent()));
        }
        SoapObject result = new SoapObject(first.getNamespaceURI(), first.getLocalName());
        for (Element child = element(first.getFirstChild()); child != null; child = element(child.getNextSibling())) {
            result.addProperty(child.getLocalName(),
                    new SoapPrimitive(child.getNamespaceURI(), child.getLocalName(), child.getTextContent()));
        }
        bodyIn = result;
    }

    /** The node if it is an element, else the first element after it among its siblings, or null. */
    private static Element element(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
